/*
 * Exercises this package's helper classes, each built from a TYPE constant or a kind number that
 * decides what it does: DeviceInfoHelper, MediaFeatureHandler, MultiEventListener, AudioFocusTask,
 * ClickDispatcher and SortComparator. Each test builds the minimal objects a kind acts on and
 * calls it under Robolectric with the application context. It then checks the fields or results
 * that kind should change.
 */
package app.speedtest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.text.method.PasswordTransformationMethod;
import android.view.Display;
import android.view.View;
import android.widget.EditText;

import com.google.android.exoplayer2.AudioFocusManager;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import common.LoadRequest;
import common.MetadataHolder;
import common.ScoredEntry;
import dev.shreyaspatil.MaterialDialog.interfaces.DialogInterface;
import drm.ErrorReporter;
import extractor.StreamMetadata;
import mediautil.SlidingPercentile.Sample;
import model.AppItem;
import selection.TrackSelector;
import subtitle.CueDecoder.CueInfo;
import subtitle.CaptionDecoder;
import textfield.PasswordToggleDelegate;
import video.VideoFrameReleaseHelper;
import widget.FadingPanel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class MergedCallbacksTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Asks the factory for its extractors with an empty URI and no headers, and returns only the
     * first one.
     */
    private static Object first(ExtractorsFactory factory) {
        return factory.createExtractors(Uri.EMPTY, Map.of())[0];
    }

    @Test
    public void deviceInfo() {
        DeviceInfoHelper helper = DeviceInfoHelper.TYPE_1;
        // With no device-type feature set, the result is empty.
        assertEquals("", helper.extract(context));
        String[] features = {"embedded", "automotive", "watch", "television"};
        String[] expected = {"embedded", "auto", "watch", "tv"};
        // Features are never cleared as the loop goes on, so each step checks that the newly added
        // type wins over all those set before it; for example, television wins over watch,
        // automotive and embedded.
        for (int i = 0; i < features.length; i++) {
            shadowOf(context.getPackageManager()).setSystemFeature("android.hardware.type." + features[i], true);
            assertEquals(expected[i], helper.extract(context));
        }
        // The prefix check is case-sensitive: the same codec name in lower case scores 0.
        assertEquals(1, helper.getScore(new MediaCodecInfo("OMX.google.aac.decoder")));
        assertEquals(0, helper.getScore(new MediaCodecInfo("omx.google.aac.decoder")));
        assertEquals(0, DeviceInfoHelper.TYPE_9.createExtractors().length);
        assertTrue(first(DeviceInfoHelper.TYPE_11) instanceof Mp3Extractor);
        assertTrue(first(DeviceInfoHelper.TYPE_13) instanceof AdtsExtractor);
        assertTrue(first(DeviceInfoHelper.TYPE_0) instanceof TsExtractor);
        int[] dismissed = {0};
        DialogInterface dialog = new DialogInterface() {
            @Override public void cancel() {}
            @Override public void dismiss() { dismissed[0]++; }
        };
        // Both constants dismiss the dialog, with button 0 and button 1 alike, so the count
        // reaches 2.
        DeviceInfoHelper.TYPE_0.onClick(dialog, 0);
        DeviceInfoHelper.TYPE_1.onClick(dialog, 1);
        assertEquals(2, dismissed[0]);
    }

    @Test
    public void mediaFeatures() {
        MediaFeatureHandler handler = MediaFeatureHandler.TYPE_0;
        assertEquals("", handler.extract(context));
        // The space and the slash in the installer name each become an underscore.
        context.getPackageManager().setInstallerPackageName(context.getPackageName(), "my store/v 2");
        assertEquals("my_store_v_2", handler.extract(context));
        assertEquals("34", MediaFeatureHandler.TYPE_19.extract(context));
        // Version 3 accepts the ids COMM and MLLT. C, O, M with a zero fourth character passes at
        // version 2 but not at 3, and TIT2 is refused at version 3.
        assertTrue(handler.evaluate(3, 'C', 'O', 'M', 'M') && handler.evaluate(3, 'M', 'L', 'L', 'T'));
        assertTrue(handler.evaluate(2, 'C', 'O', 'M', 0));
        assertFalse(handler.evaluate(3, 'C', 'O', 'M', 0) || handler.evaluate(3, 'T', 'I', 'T', '2'));
        assertTrue(first(MediaFeatureHandler.TYPE_13) instanceof FragmentedMp4Extractor);
        assertTrue(first(handler) instanceof WavExtractor);
        List<ExoPlaybackException> errors = new ArrayList<>();
        // invoke reports a player error to the listener that carries code 1003, with an
        // ExoTimeoutException as its cause.
        handler.invoke(new Player.EventListener() {
            @Override public void onSeekProcessed() {}
            @Override public void onPlayerError(ExoPlaybackException error) { errors.add(error); }
        });
        assertEquals(1003, errors.get(0).errorCode);
        assertTrue(errors.get(0).getCause() instanceof ExoTimeoutException);
    }

    @Test
    public void multiEvents() {
        VideoFrameReleaseHelper frames = new VideoFrameReleaseHelper();
        Display display = ShadowDisplay.getDefaultDisplay();
        // 60 Hz gives a vsync duration of 1,000,000,000 / 60 = 16,666,666 ns, and the offset of
        // 13,333,332 ns is 80 percent of that in integer arithmetic.
        shadowOf(display).setRefreshRate(60f);
        new MultiEventListener(frames).updateRefreshRate(display);
        assertEquals(16_666_666L, frames.vsyncDurationNs);
        assertEquals(13_333_332L, frames.vsyncOffsetNs);
        // A null display sets both values to Long.MIN_VALUE + 1.
        new MultiEventListener(frames).updateRefreshRate(null);
        assertEquals(Long.MIN_VALUE + 1, frames.vsyncDurationNs);
        assertEquals(Long.MIN_VALUE + 1, frames.vsyncOffsetNs);

        // release puts the buffer back at the head of the decoder's free queue with its flags and
        // subtitle cleared, ready for reuse.
        CaptionDecoder decoder = new CaptionDecoder(1);
        CaptionDecoder.CaptionOutputBuffer buffer = decoder.dequeueOutputBuffer();
        buffer.flags = 4;
        buffer.subtitle = "cue";
        buffer.release();
        assertSame(buffer, decoder.availableOutputBuffers.peek());
        assertEquals(0, buffer.flags);
        assertNull(buffer.subtitle);

        // 500,000 us at 44,100 samples a second is 500,000 × 44,100 / 1,000,000 = 22,050 samples.
        assertEquals(22050, new MultiEventListener(new StreamMetadata(44100, 441000)).toTargetTime(500_000));

        MetadataHolder holder = new MetadataHolder();
        holder.mediaMetadata = "title";
        List<Object> seen = new ArrayList<>();
        // The holder's mediaMetadata reaches the listener first. The dispatcher then hands each of
        // its listeners its 2 and "period" values plus the error, so seen records all four in that
        // order.
        new MultiEventListener(holder).invoke((LoadRequest.Listener) seen::add);
        ErrorReporter.Dispatcher dispatcher = new ErrorReporter.Dispatcher(2, "period");
        dispatcher.listeners.add((token, payload, error) -> seen.addAll(List.of(token, payload, error)));
        Exception error = new IllegalStateException();
        new MultiEventListener(error).accept(dispatcher);
        assertEquals(List.of("title", 2, "period", error), seen);
    }

    @Test
    public void audioFocusChanges() {
        // change, content type (-1: no attributes), then the focus state and player command after
        int[][] cases = {{1, -1, 1, 1}, {-1, -1, 0, -1}, {-2, -1, 2, 0}, {-3, -1, 3, 1}, {-3, 1, 2, 0}, {9, -1, 1, 1}};
        // Each case uses a new manager set to focus state 1, so no result carries over.
        for (int[] c : cases) {
            AudioFocusManager manager = new AudioFocusManager();
            manager.focusState = 1;
            if (c[1] >= 0) {
                manager.audioAttributes = new AudioAttributes();
                manager.audioAttributes.contentType = c[1];
            }
            // For example, {-3, 1, 2, 0} applies the same change as {-3, -1, 3, 1} but with
            // content type 1, and yields state 2 and command 0 instead. Change 9 ends in state 1
            // with command 1. Volume is 0.2 only in state 3 and 1 otherwise.
            new AudioFocusTask(new AudioFocusManager.AudioFocusListener(manager), c[0], 1).run();
            assertEquals(c[2], manager.focusState);
            assertEquals(c[3], manager.playerCommand);
            assertEquals(c[2] == 3 ? 0.2f : 1f, manager.volumeMultiplier, 0f);
        }
    }

    @Test
    public void clearAndPasswordIcons() {
        EditText field = new EditText(context);
        field.setText("secret");
        // Kind 3 wired to a FadingPanel empties the panel's field.
        new ClickDispatcher(new FadingPanel(new View(context), field), 3).onClick(null);
        assertEquals("", field.getText().toString());

        PasswordToggleDelegate toggle = new PasswordToggleDelegate();
        ClickDispatcher click = new ClickDispatcher(toggle, 4);
        // This first click comes before any field is attached and must not fail.
        click.onClick(null);
        toggle.editText = field;
        field.setText("secret");
        field.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The click removes the password transformation and marks the icon checked while keeping
        // the cursor at 3; a second click restores the transformation.
        field.setSelection(3);
        click.onClick(null);
        assertNull(field.getTransformationMethod());
        assertTrue(toggle.iconChecked);
        assertEquals(3, field.getSelectionEnd());
        click.onClick(null);
        assertTrue(field.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertFalse(toggle.iconChecked);
    }

    @Test
    public void sortOrders() {
        List<AppItem> apps = new ArrayList<>(List.of(new AppItem("Beta", null, "b"), new AppItem("alpha", null, "a")));
        // "alpha" sorts before "Beta", the reverse of a plain case-sensitive String compare, where
        // "B" comes before "a".
        apps.sort(SortComparator.BY_NAME);
        assertEquals("alpha", apps.get(0).title);
        // BY_SIZE and BY_MTIME put the larger value first, while BY_DATE, BY_INDEX and kind 7 put
        // the smaller first.
        assertTrue(SortComparator.BY_SIZE.compare(new CueInfo(5), new CueInfo(1)) < 0);
        assertTrue(SortComparator.BY_DATE.compare(new TrackSelector.TrackInfo(new TrackSelector.Format(100)),
                new TrackSelector.TrackInfo(new TrackSelector.Format(200))) < 0);
        assertTrue(SortComparator.BY_MTIME.compare(new ScoredEntry(9), new ScoredEntry(3)) < 0);
        assertTrue(SortComparator.BY_INDEX.compare(new Sample(1), new Sample(2)) < 0);
        assertTrue(new SortComparator(7).compare(new Sample(3), new Sample(2)) > 0);
    }
}
