package app.aviator.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import fly.game.aviator.app.GameOverActivity;

import stats.refguide.llcaap.R;

public final class GameView extends View {
    public double angle;
    public Bitmap[] blueBitmaps;
    public int blueCount;
    public int[] blueSpeed;
    public int[] blueX;
    public int[] blueY;
    public double distance;
    public int lives;
    public int maxBlueCount;
    public int maxRedCount;
    public int planeStep;
    public int planeX;
    public int planeY;
    public Bitmap[] planeBitmaps;
    public Paint scorePaint;
    public int score;
    public Bitmap[] redBitmaps;
    public int redCount;
    public boolean[] redDirection;
    public int[] redSpeed;
    public int[] redX;
    public int[] redY;
    public Bitmap shieldBitmap;
    public int shieldStep;
    public int shieldX;
    public int shieldY;
    public boolean started = false;
    public String startText = "Tap to Start";
    public Paint titlePaint;
    public int titleStep;
    public int titleX;
    public int titleY;
    public boolean touchPending = false;
    public int touchX;
    public int touchY;
    public int viewHeight;
    public int viewWidth;

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.started = true;
            this.touchPending = true;
            this.touchX = (int) motionEvent.getX();
            this.touchY = (int) motionEvent.getY();
        }
        return true;
    }

    public final int randomX(int width) {
        int floor = (int) Math.floor(Math.random() * this.viewWidth - width);
        return floor < 0 ? 0 : floor;
    }

    public final boolean hitTest(int x, int y) {
        if (this.lives == 0) {
            // The plane without shield is approximated by ten boxes that grow wider towards its bottom.
            boolean hit = false;
            for (int strip = 1; strip <= 10; strip++) {
                double halfSteps = strip * 0.5d;
                hit = x >= this.planeX - (this.planeBitmaps[this.lives].getWidth() / 10) * halfSteps
                        && x < halfSteps * (this.planeBitmaps[this.lives].getWidth() / 10) + this.planeX
                        && y >= (this.planeBitmaps[this.lives].getHeight() / 10) * (strip - 1) + (this.planeY - this.planeBitmaps[this.lives].getHeight() / 2)
                        && y < this.planeBitmaps[this.lives].getHeight() / 2 + this.planeY;
                if (hit) {
                    break;
                }
            }
            return hit;
        }
        if (this.lives == 1 && x >= this.planeX - (this.planeBitmaps[this.lives].getWidth() / 2) && x < this.planeX + (this.planeBitmaps[this.lives].getWidth() / 2) && y >= this.planeY - (this.planeBitmaps[this.lives].getHeight() / 2) && y < this.planeY + (this.planeBitmaps[this.lives].getHeight() / 2)) {
            return true;
        }
        return false;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.viewWidth = getWidth();
        this.viewHeight = getHeight();
        int maxX = this.viewWidth - this.planeBitmaps[this.lives].getWidth();
        int maxY = this.viewHeight - this.planeBitmaps[this.lives].getHeight();
        canvas.drawBitmap(this.planeBitmaps[this.lives], this.planeX - (this.planeBitmaps[this.lives].getWidth() / 2), this.planeY - (this.planeBitmaps[this.lives].getHeight() / 2), null);
        if (!this.started) {
            canvas.drawText("Tap to Start", this.titleX, this.titleY, this.titlePaint);
            return;
        }
        if (this.titleY < this.viewHeight * 2) {
            this.titleY += this.titleStep;
        }
        if (this.touchPending) {
            this.touchPending = false;
            this.distance = Math.sqrt(Math.pow(this.touchY - this.planeY, 2.0d) + Math.pow(this.touchX - this.planeX, 2.0d));
            this.angle = Math.atan2(this.touchY - this.planeY, this.touchX - this.planeX);
        }
        if (this.distance > 0.0d) {
            int step = this.planeStep;
            this.distance -= step;
            if (this.distance < 0.0d) {
                step += (int) this.distance;
                this.distance = 0.0d;
            }
            this.planeX += (int) Math.floor(step * Math.cos(this.angle));
            this.planeY += (int) Math.floor(step * Math.sin(this.angle));
        }
        if (this.planeX < this.planeBitmaps[this.lives].getWidth() / 2) {
            this.planeX = this.planeBitmaps[this.lives].getWidth() / 2;
        }
        if (this.planeX > this.planeBitmaps[this.lives].getWidth() / 2 + maxX) {
            this.planeX = this.planeBitmaps[this.lives].getWidth() / 2 + maxX;
        }
        if (this.planeY < this.planeBitmaps[this.lives].getHeight() / 2) {
            this.planeY = this.planeBitmaps[this.lives].getHeight() / 2;
        }
        if (this.planeY > this.planeBitmaps[this.lives].getHeight() / 2 + maxY) {
            this.planeY = this.planeBitmaps[this.lives].getHeight() / 2 + maxY;
        }
        for (int i = 0; i < this.blueCount; i++) {
            int px = this.blueX[i];
            while (px <= this.blueBitmaps[i].getWidth() + this.blueX[i]) {
                if (hitTest(px, this.blueY[i]) || hitTest(px, this.blueY[i] + this.blueBitmaps[i].getHeight())) {
                    this.blueY[i] = this.viewHeight * 2;
                    this.lives--;
                    break;
                }
                px += 2;
            }
            int py = this.blueY[i];
            while (py <= this.blueBitmaps[i].getHeight() + this.blueY[i]) {
                if (hitTest(this.blueX[i], py) || hitTest(this.blueX[i] + this.blueBitmaps[i].getWidth(), py)) {
                    this.blueY[i] = this.viewHeight * 2;
                    this.lives--;
                    break;
                }
                py += 2;
            }
            if (this.lives == -1) {
                this.lives = 0;
                Intent intent = new Intent(getContext(), GameOverActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("score", this.score);
                getContext().startActivity(intent);
            }
        }
        for (int i = 0; i < this.redCount; i++) {
            int px = this.redX[i];
            while (px <= this.redBitmaps[i].getWidth() + this.redX[i]) {
                if (hitTest(px, this.redY[i]) || hitTest(px, this.redY[i] + this.redBitmaps[i].getHeight())) {
                    this.redY[i] = this.viewHeight * 2;
                    this.lives--;
                    break;
                }
                px += 2;
            }
            int py = this.redY[i];
            while (py <= this.redBitmaps[i].getHeight() + this.redY[i]) {
                if (hitTest(this.redX[i], py) || hitTest(this.redX[i] + this.redBitmaps[i].getWidth(), py)) {
                    this.redY[i] = this.viewHeight * 2;
                    this.lives--;
                    break;
                }
                py += 2;
            }
            if (this.lives == -1) {
                this.lives = 0;
                Intent intent = new Intent(getContext(), GameOverActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("score", this.score);
                getContext().startActivity(intent);
            }
        }
        int shieldScanX = this.shieldX;
        while (shieldScanX <= this.shieldBitmap.getWidth() + this.shieldX) {
            if (hitTest(shieldScanX, this.shieldY) || hitTest(shieldScanX, this.shieldY + this.shieldBitmap.getHeight())) {
                this.shieldY = this.viewHeight * 2;
                if (this.lives == 0) {
                    this.lives = 1;
                }
                break;
            }
            shieldScanX += 2;
        }
        int shieldScanY = this.shieldY;
        while (shieldScanY <= this.shieldBitmap.getHeight() + this.shieldY) {
            if (hitTest(this.shieldX, shieldScanY) || hitTest(this.shieldX + this.shieldBitmap.getWidth(), shieldScanY)) {
                this.shieldY = this.viewHeight * 2;
                if (this.lives == 0) {
                    this.lives = 1;
                }
                break;
            }
            shieldScanY += 2;
        }
        if (this.score == 0 || this.score == 500 || this.score == 1000) {
            int count = this.blueCount + 1;
            this.blueCount = count;
            if (count > this.maxBlueCount) {
                this.blueCount = this.maxBlueCount;
            }
        }
        for (int i = 0; i < this.blueCount; i++) {
            this.blueY[i] = this.blueY[i] + this.blueSpeed[i];
        }
        for (int i = 0; i < this.blueCount; i++) {
            if (this.blueY[i] > this.viewHeight) {
                this.blueY[i] = -this.blueBitmaps[i].getHeight();
                this.blueX[i] = randomX(this.blueBitmaps[i].getWidth());
                this.blueSpeed[i] = (int) Math.floor((Math.random() * 10.0d) + 10.0d);
            }
        }
        for (int i = 0; i < this.blueCount; i++) {
            canvas.drawBitmap(this.blueBitmaps[i], this.blueX[i], this.blueY[i], null);
        }
        if (this.score == 1500 || this.score == 2000 || this.score == 2500) {
            int count = this.redCount + 1;
            this.redCount = count;
            if (count > this.maxRedCount) {
                this.redCount = this.maxRedCount;
            }
        }
        for (int i = 0; i < this.redCount; i++) {
            this.redY[i] = this.redY[i] + this.redSpeed[i];
        }
        for (int i = 0; i < this.redCount; i++) {
            if (this.redDirection[i]) {
                this.redX[i] = this.redX[i] + 20;
                if (this.redX[i] >= this.viewWidth - this.redBitmaps[i].getWidth()) {
                    this.redDirection[i] = false;
                }
            } else {
                this.redX[i] = this.redX[i] - 20;
                if (this.redX[i] <= 0) {
                    this.redDirection[i] = true;
                }
            }
            if (this.redY[i] > this.viewHeight) {
                this.redY[i] = -this.redBitmaps[i].getHeight();
                this.redX[i] = randomX(this.redBitmaps[i].getWidth());
                this.redSpeed[i] = (int) Math.floor((Math.random() * 10.0d) + 10.0d);
            }
        }
        for (int i = 0; i < this.redCount; i++) {
            canvas.drawBitmap(this.redBitmaps[i], this.redX[i], this.redY[i], null);
        }
        this.shieldY += this.shieldStep;
        if (this.score % 1000 == 0) {
            this.shieldY = -this.shieldBitmap.getHeight();
            this.shieldX = randomX(this.shieldBitmap.getWidth());
        }
        canvas.drawBitmap(this.shieldBitmap, this.shieldX, this.shieldY, null);
        this.score += 1;
        canvas.drawText(new StringBuilder("Score: ").append(this.score).toString(), 500.0f, 100.0f, this.scorePaint);
    }

    public GameView(Context context) {
        super(context);
        this.titlePaint = new Paint();
        this.scorePaint = new Paint();
        this.planeBitmaps = new Bitmap[2];
        this.blueCount = 0;
        this.maxBlueCount = 3;
        this.blueX = new int[3];
        this.blueY = new int[3];
        this.blueSpeed = new int[3];
        this.blueBitmaps = new Bitmap[3];
        this.redCount = 0;
        this.maxRedCount = 3;
        this.redDirection = new boolean[3];
        this.redX = new int[3];
        this.redY = new int[3];
        this.redSpeed = new int[3];
        this.redBitmaps = new Bitmap[3];
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int heightPixels = displayMetrics.heightPixels;
        int widthPixels = displayMetrics.widthPixels;
        this.distance = 0.0d;
        this.titlePaint.setColor(Color.rgb(255, 255, 255));
        this.titlePaint.setTextSize(100.0f);
        this.titlePaint.setAntiAlias(true);
        Rect rect = new Rect();
        this.titlePaint.getTextBounds(this.startText, 0, this.startText.length(), rect);
        this.titleX = (widthPixels - rect.width()) / 2;
        this.titleY = 500;
        this.titleStep = 10;
        this.scorePaint.setColor(Color.rgb(255, 255, 255));
        this.scorePaint.setTextSize(100.0f);
        this.scorePaint.setAntiAlias(true);
        this.score = 0;
        this.lives = 0;
        this.planeBitmaps[0] = BitmapFactory.decodeResource(getResources(), R.drawable.plane_0);
        this.planeBitmaps[1] = BitmapFactory.decodeResource(getResources(), R.drawable.plane_1);
        this.planeX = widthPixels / 2;
        this.planeY = heightPixels - this.planeBitmaps[1].getHeight();
        this.planeStep = 20;
        this.blueBitmaps[0] = BitmapFactory.decodeResource(getResources(), R.drawable.butterfly_blue);
        this.blueBitmaps[1] = BitmapFactory.decodeResource(getResources(), R.drawable.butterfly_blue);
        this.blueBitmaps[2] = BitmapFactory.decodeResource(getResources(), R.drawable.butterfly_blue);
        this.blueSpeed[0] = 15;
        this.blueSpeed[1] = 15;
        this.blueSpeed[2] = 15;
        this.redBitmaps[0] = BitmapFactory.decodeResource(getResources(), R.drawable.butterfly_red);
        this.redBitmaps[1] = BitmapFactory.decodeResource(getResources(), R.drawable.butterfly_red);
        this.redBitmaps[2] = BitmapFactory.decodeResource(getResources(), R.drawable.butterfly_red);
        this.redSpeed[0] = 15;
        this.redSpeed[1] = 15;
        this.redSpeed[2] = 15;
        for (int i = 0; i < this.maxRedCount; i++) {
            this.redDirection[i] = false;
        }
        this.shieldBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.box_shield);
        this.shieldStep = 5;
        this.touchX = 0;
        this.touchY = 0;
        this.angle = 0.0d;
    }
}
