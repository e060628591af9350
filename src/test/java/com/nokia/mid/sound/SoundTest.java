/*
 * Tests Sound against an in-memory WAV. With 5 as the second argument, its player must reach
 * END_OF_MEDIA; with 1, there is no player, yet play still returns. A recording proxy Player
 * checks that playerUpdate calls only deallocate, and only on END_OF_MEDIA.
 */
package com.nokia.mid.sound;

import static org.junit.Assert.*;

import java.io.*;
import java.lang.reflect.Proxy;
import java.util.*;
import java.util.concurrent.*;
import javax.microedition.media.*;
import javax.sound.sampled.*;
import org.junit.Test;

public class SoundTest {
    static byte[] wav() throws IOException {
        AudioFormat format = new AudioFormat(8000, 8, 1, true, false);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // 800 zero bytes of signed 8-bit mono at 8000 Hz make 800 frames, a tenth of a second of
        // silence.
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(new byte[800]), format, 800),
            AudioFileFormat.Type.WAVE, out);
        return out.toByteArray();
    }

    @Test
    public void wavPlaysToItsEnd() throws Exception {
        Sound sound = new Sound(wav(), 5);
        CountDownLatch end = new CountDownLatch(1);
        sound.player.addPlayerListener((player, event, data) -> {
            if( PlayerListener.END_OF_MEDIA.equals(event) ) end.countDown();
        });
        sound.play(1);
        // await returns false if ten seconds pass without END_OF_MEDIA, which fails the test.
        assertTrue(end.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void otherTypesStayQuiet() throws Exception {
        Sound sound = new Sound(wav(), 1);
        assertNull(sound.player);
        sound.play(1);
    }

    @Test
    public void playerIsFreedAtTheEnd() {
        List<String> calls = new ArrayList<String>();
        // The proxy logs each method name it receives and returns null.
        Player player = (Player) Proxy.newProxyInstance(Player.class.getClassLoader(),
            new Class[] { Player.class }, (proxy, method, args) -> {
                calls.add(method.getName());
                return null;
            });
        Sound sound = new Sound(0, 0);
        sound.playerUpdate(player, PlayerListener.STARTED, null);
        // STARTED must not touch the player.
        assertTrue(calls.isEmpty());
        sound.playerUpdate(player, PlayerListener.END_OF_MEDIA, null);
        assertEquals(Arrays.asList("deallocate"), calls);
    }
}
