package deliver.amllt.cn;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Ringtone playback, which the phone has and Robolectric lacks: getRingtone hands out a Ringtone
 * whose play() records the sound's address.
 */
@Implements(RingtoneManager.class)
public class RingtoneStandIn {
    static final List<Uri> played = new ArrayList<>();
    private static Uri last;

    @Implementation
    protected static Ringtone getRingtone(Context context, Uri uri) {
        last = uri;
        return new Ringtone(context, false);
    }

    @Implements(Ringtone.class)
    public static class Play {
        @Implementation
        protected void play() {
            played.add(last);
        }
    }
}
