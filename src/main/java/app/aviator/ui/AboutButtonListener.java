package app.aviator.ui;

import android.content.Intent;
import android.view.View;

import fly.game.aviator.app.GameAboutActivity;
import fly.game.aviator.app.GameScoreActivity;
import fly.game.aviator.app.GameSettingsActivity;

public final class AboutButtonListener implements View.OnClickListener {
    public final int index;
    public final GameAboutActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), GameScoreActivity.class));
                return;
            case 1:
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), GameSettingsActivity.class));
                return;
            default:
                this.activity.finish();
                return;
        }
    }

    public AboutButtonListener(GameAboutActivity gameAboutActivity, int index) {
        this.index = index;
        this.activity = gameAboutActivity;
    }
}
