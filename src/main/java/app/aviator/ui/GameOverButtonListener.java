package app.aviator.ui;

import android.content.Intent;
import android.view.View;

import fly.game.aviator.app.GameMenuActivity;
import fly.game.aviator.app.GameOverActivity;
import fly.game.aviator.app.GamePage;

public final class GameOverButtonListener implements View.OnClickListener {
    public final int index;
    public final GameOverActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, GamePage.class));
                this.activity.finish();
                return;
            default:
                this.activity.startActivity(new Intent(this.activity, GameMenuActivity.class));
                this.activity.finish();
                return;
        }
    }

    public GameOverButtonListener(GameOverActivity gameOverActivity, int index) {
        this.index = index;
        this.activity = gameOverActivity;
    }
}
