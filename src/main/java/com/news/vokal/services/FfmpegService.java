/*
 * Runs an FFmpeg command handed over in the start intent. The duration, command array and
 * destination path are read from the extras, and the command goes to FFmpegCmd.exec with a
 * callback bound to this service. A null intent runs nothing.
 */
package com.news.vokal.services;

import Jni.FFmpegCmd;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import androidx.lifecycle.MutableLiveData;

import app.media.FfmpegCallback;

public class FfmpegService extends Service {

    public int duration;

    public MutableLiveData<Integer> progress;
    public Handler handler = new Handler();
    public IBinder binder = new FfmpegService.LocalBinder();
    public String command[],destinationPath;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class LocalBinder extends Binder {

    }

    @Override
    public void onCreate() {
        super.onCreate();
        progress = new MutableLiveData<>();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null)
        {
            // The duration extra is parsed as a whole number, so a missing or non-numeric value
            // throws NumberFormatException. For example, "12" becomes 12 and is then scaled to
            // 12,000,000 as a long, so the product cannot overflow int.
            duration = Integer.parseInt(intent.getStringExtra("duration"));
            command = intent.getStringArrayExtra("command");
            destinationPath = intent.getStringExtra("destination");

            // Duration is passed in microseconds.
            FFmpegCmd.exec(command, duration * 1000000L, new FfmpegCallback(this));


        }

        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }
}
