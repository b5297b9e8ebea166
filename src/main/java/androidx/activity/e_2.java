package androidx.activity;

import app.aviator.ui.FrameTickTask;

public final class e_2 implements Runnable {
    public final Object owner;

    // 10: a game tick, whose owner is the page's FrameTickTask
    public e_2(Object owner, int i) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Redraws the game view, which moves the game on by one frame
        ((FrameTickTask) this.owner).page.gameView.invalidate();
    }
}
