package com.calvitia.sdk.proxy;

import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.speech.IRecognitionService;

import com.zallavik.appex.CarBoxStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** The main process's relay of speech recognition to the real recognizer. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ProxyRecognitionServiceTest {

    @Test
    public void aCallReturnsWhenTheRealRecognizerCannotBeBound() {
        CarBoxStart.start("com.zallavik.appex");
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(new ComponentName(
                "com.google.android.tts", "com.google.android.apps.speech.tts.googletts.service.GoogleTTSRecognitionService"));
        IRecognitionService recognizer = IRecognitionService.Stub.asInterface(Robolectric.setupService(ProxyRecognitionService.class)
                .onBind(new Intent("android.speech.RecognitionService")));

        Future<?> call = Executors.newSingleThreadExecutor().submit(() -> {
            recognizer.stopListening(null);
            return null;
        });
        // It fails at once (no recognizer to relay to) instead of waiting for a connection that never comes.
        assertThrows(ExecutionException.class, () -> call.get(10, TimeUnit.SECONDS));
    }
}
