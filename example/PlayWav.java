import java.nio.file.*;
import java.util.concurrent.*;

import javax.microedition.media.PlayerListener;

import com.nokia.mid.sound.Sound;

// Plays the WAV file named by the first argument through Sound, as a game does.
public class PlayWav {
    public static void main(String[] args) throws Exception {
        Sound sound = new Sound(Files.readAllBytes(Paths.get(args[0])), 5);
        if( sound.player == null ) {
            System.out.println("No player for " + args[0]);
            return;
        }
        CountDownLatch end = new CountDownLatch(1);
        sound.player.addPlayerListener((player, event, data) -> {
            System.out.println(event);
            if( PlayerListener.END_OF_MEDIA.equals(event) ) end.countDown();
        });
        sound.play(1);
        end.await(1, TimeUnit.MINUTES);
    }
}
