package core;

import android.widget.ProgressBar;

import app.aviator.ui.ProgressAnimation;

public final class SplashProgressTask implements Runnable {
    public final ProgressAnimation animation;
    public final ProgressBar progressBar;

    public SplashProgressTask(ProgressAnimation progressAnimation, ProgressBar progressBar) {
        this.animation = progressAnimation;
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        this.progressBar.startAnimation(this.animation);
    }
}
