package app.aviator.ui;

import fly.game.aviator.app.GamePage;

import java.util.TimerTask;

public final class FrameTickTask extends TimerTask {
    public final GamePage page;

    public FrameTickTask(GamePage gamePage) {
        this.page = gamePage;
    }

    @Override
    public final void run() {
        this.page.handler.post(new FrameRedrawTask(this));
    }
}
