package fly.game.aviator.app;

import android.os.Bundle;
import android.widget.Button;

import app.core.BaseActivity;

import stats.refguide.llcaap.R;

import app.aviator.ui.AboutButtonListener;

/**
 * Activity for showing game about screen with buttons to navigate to best score, settings, or back to menu.
 */
public final class GameAboutActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_about);
        Button backMenuButton = findViewById(R.id.back_menu);
        Button bestScoreButton = findViewById(R.id.bestScore);
        Button settingsButton = findViewById(R.id.setting);

        bestScoreButton.setOnClickListener(new AboutButtonListener(this,DEFAULT_INDEX));
        settingsButton.setOnClickListener(new AboutButtonListener(this,1));
        backMenuButton.setOnClickListener(new AboutButtonListener(this, 2));
    }

}
