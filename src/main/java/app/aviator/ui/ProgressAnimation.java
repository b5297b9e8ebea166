package app.aviator.ui;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ProgressBar;

public final class ProgressAnimation extends Animation {
    public final ProgressBar progressBar;
    public final float startProgress;
    public final float endProgress;

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);
        float start = this.startProgress;
        this.progressBar.setProgress((int) ((this.endProgress - start) * interpolatedTime + start));
    }

    public ProgressAnimation(ProgressBar progressBar) {
        this.progressBar = progressBar;
        this.startProgress = 0.0f;
        this.endProgress = 99.0f;
    }
}
