package app.aviator.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import fly.game.aviator.app.GameAboutActivity;
import fly.game.aviator.app.GameMenuActivity;
import fly.game.aviator.app.GamePage;
import fly.game.aviator.app.GameScoreActivity;
import fly.game.aviator.app.GameSettingsActivity;

import stats.refguide.llcaap.R;

public final class MenuButtonListener implements View.OnClickListener {
    public final int index;
    public final GameMenuActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), GamePage.class));
                return;
            case 1:
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), GameAboutActivity.class));
                return;
            case 2:
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), GameSettingsActivity.class));
                return;
            case 3:
                Toast.makeText(this.activity.getApplicationContext(), R.string.shop_info, Toast.LENGTH_SHORT).show();
                return;
            case 4:
                this.activity.startActivity(new Intent(this.activity.getApplicationContext(), GameScoreActivity.class));
                return;
            default:
                this.activity.finish();
                return;
        }
    }

    public MenuButtonListener(GameMenuActivity gameMenuActivity, int index) {
        this.index = index;
        this.activity = gameMenuActivity;
    }
}
