package com.nokia.mid.sound;

/**
 * Listener a game hands to Sound.setSoundListener.
 */
public interface SoundListener {
}
