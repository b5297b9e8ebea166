package fly.game.aviator.app;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.BaseActivity;

import stats.refguide.llcaap.R;

import app.aviator.ui.MenuButtonListener;

/**
 * Activity for displaying the game menu with buttons to navigate to various sections.
 */
public final class GameMenuActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_menu);

        LinearLayout gameMenuLayout = findViewById(R.id.game_menu_layout);

        TextView goButton = findViewById(R.id.go);
        TextView aboutButton = findViewById(R.id.about);
        TextView settingsButton = findViewById(R.id.setting);
        TextView shopButton = findViewById(R.id.shop);
        TextView bestScoreButton = findViewById(R.id.bestScore);
        TextView exitButton = findViewById(R.id.exit);

        // Set up button click listeners
        goButton.setOnClickListener(new MenuButtonListener(this, DEFAULT_INDEX));
        aboutButton.setOnClickListener(new MenuButtonListener(this,1));
        settingsButton.setOnClickListener(new MenuButtonListener(this, 2));
        shopButton.setOnClickListener(new MenuButtonListener(this, 3));
        bestScoreButton.setOnClickListener(new MenuButtonListener(this, 4));
        exitButton.setOnClickListener(new MenuButtonListener(this, 5));
    }

}
