/*
 * Builds a WAV Player from a byte array only when the type is 5, and play starts it; most other
 * members are empty or return fixed values. The object registers itself as the player's listener
 * so that the player is deallocated at end of media.
 */
package com.nokia.mid.sound;

import java.io.ByteArrayInputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public class Sound implements PlayerListener {
    
	/**
	 * Stays null unless the type-5 constructor succeeds, and play's catch then absorbs the
	 * resulting exception.
	 */
	public Player player;
	
        public Sound(int freq, long duration) {
        }
    
        public void init(int freq, long duration) {
        }
            
	
	public Sound(byte[] soundData, int type) {
            // Only WAV data (type 5) gets a player
            if( type == 5 ) {
                try {
                    ByteArrayInputStream bais = new ByteArrayInputStream(soundData);
                    player = Manager.createPlayer(bais, "audio/x-wav");
                    player.addPlayerListener(this);
                } catch( Exception e ) {}
            }
	}
        
	public void init(byte[] soundData, int type) {
	}
        
	public int getState() {	
		return 0;
	}

	public void play(int loop) {
            try {
                player.start();
            } catch( Exception e ){}
	}
        
	public void stop() {
	}
        
	public void resume() {
	}
        
	public void release() {
        }
        
        public void setGain(int gain) {
        }
        
        public int getGain() {
            // Returns this fixed value whatever setGain received.
            return 128;
        }
        
        public static int getConcurrentSoundCount(int soundType) {
            return 1;
        }
        
        public static int[] getSupportedFormats() {
            return new int[] { 1 };
        }
        
        public void setSoundListener(SoundListener listener) {
        }

        public void playerUpdate(Player player, String event, Object data) {
            // Free the player's resources once playback has finished
            if( event == PlayerListener.END_OF_MEDIA ) {
                try {
                    // A later start has the player reacquire its resources, so play still works
                    // after this.
                    player.deallocate();
                } catch( Throwable t ) {}
            }
        }
}
