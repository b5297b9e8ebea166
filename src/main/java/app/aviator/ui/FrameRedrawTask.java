package app.aviator.ui;

public final class FrameRedrawTask implements Runnable {
    public final FrameTickTask owner;

    public FrameRedrawTask(FrameTickTask owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Redraws the game view, which moves the game on by one frame
        this.owner.page.gameView.invalidate();
    }
}
