/*
 * Runs the timed light: the period button cycles preset minutes, and the power button starts or
 * stops FlashLightTimerService with ON and OFF intents and, when a period is set, a one-second
 * countdown ticker posted on the power button. IS_RUNNING, START_TIME and PERIOD are kept through
 * PrefsHelper so onStart can recompute the remaining time from SystemClock.elapsedRealtime after
 * the activity returns. The AdsInitializer singleton is wired into the lifecycle: setup posted
 * from onCreate, pause, resume and destroy forwarded. The Orbitron font is requested with a
 * handler on a separate fonts thread.
 */
package com.solroza.flashlight;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

public class MainActivity extends Activity {
    private FrameLayout adContainer;
    Button powerButton;
    Button chargeLevelButton;
    Button tempLevelButton;
    Button periodButton;
    private boolean isOn = false;
    private boolean showCelsius = true;
    private Handler fontHandler; //обработчик для шрифтов
    private Runnable countdownTask = null;
    boolean isRunning;
    long remainingMillis;
    /**
     * Restores the power button text on each onStart: with IS_RUNNING stored, remaining time is
     * PERIOD minus the time since START_TIME, e.g. PERIOD 300000 started 120000 ms ago leaves
     * 180000, and the ticker is started; otherwise "00:00" is returned.
     */
    private String getRemainingTimeText() {
        String timeText ;

        // The assignment also leaves the stored flag in isRunning for onPowerButtonClick.
        // elapsedRealtime counts from boot including sleep, so the difference covers time the
        // activity was away.
        if (isRunning = PrefsHelper.getBoolean(this, "IS_RUNNING", false)) {
            long start = PrefsHelper.getLong(this, "START_TIME", 0L);
            long now = SystemClock.elapsedRealtime();
            remainingMillis = PrefsHelper.getLong(this, "PERIOD", 0L);
            // A result of zero or less makes the ticker's first run take its stop branch; a ticker
            // that already exists is not replaced but continues from this recomputed value.
            remainingMillis = remainingMillis - (now - start);
            timeText= TimeFormatter.formatTime(remainingMillis);
            startCountdown();

        }
        else {
            timeText= "00:00";
            // Without a running countdown the light may still be on; IS_ON then paints the button
            // red and sets isOn so the next press turns it off.
            if (PrefsHelper.getBoolean(this, "IS_ON", false)) {
                setButtonRed();
                isOn=true;
            }
        }
        return timeText;
    }

    /**
     * Creates the fonts thread once, on first use; onDestroy quits its looper, and calling this
     * there starts a thread only to quit it if none existed.
     */
    private Handler getFontHandler() { //метод для создания обработчика загрузки шрифтов
        if (fontHandler == null) {
            HandlerThread handlerThread = new HandlerThread("fonts");
            handlerThread.start();
            fontHandler = new Handler(handlerThread.getLooper());
        }
        return fontHandler;
    }

    /**
     * Green marks the off state and red the on state; setBackground needs API 16, so older
     * versions use setBackgroundDrawable.
     */
    private void setButtonGreen(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            //noinspection deprecation
            powerButton.setBackgroundDrawable(b.e.d.a_2.e(this,R.drawable.green_buttonshape));
        } else {
            powerButton.setBackground(b.e.d.a_2.e(this,R.drawable.green_buttonshape));
        }
    }

    private void setButtonRed(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            //noinspection deprecation
            powerButton.setBackgroundDrawable(b.e.d.a_2.e(this,R.drawable.red_buttonshape));
        } else {
            powerButton.setBackground(b.e.d.a_2.e(this,R.drawable.red_buttonshape));
        }
    }

    /**
     * Only one ticker exists while countdownTask is non-null. The power-off branch and the end of
     * the countdown clear it, so the next call builds a new one. The task is posted on powerButton,
     * so every tick runs on the main thread.
     */
    private void startCountdown() {
        if (countdownTask == null) {
            countdownTask = new Runnable() {
                @Override
                public void run() {
                    // Trace for a 60000 ms period: the first run shows 59000, each run one second
                    // later drops 1000, 0 is shown at about 59 s, and the run at about 60 s takes
                    // this branch.
                    if (remainingMillis <= 0L) {
                        // Stopping sends the OFF intent and resets both buttons; remainingMillis
                        // stays 0, so the next power press switches on without a timer.
                        stopTimerService();
                        setButtonGreen();
                        isOn=false;
                        powerButton.setText("00:00");
                        periodButton.setText("0");
                        // Clearing IS_RUNNING makes the next onStart show "00:00" instead of
                        // resuming the countdown; clearing isRunning lets the next timer count.
                        isRunning = false;
                        PrefsHelper.putBoolean(MainActivity.this, "IS_RUNNING", false);
                        countdownTask = null;
                    } else {
                        setButtonRed();
                        isOn=true;
                        // The display follows the number of ticks rather than the clock; onStart
                        // recomputes the value from START_TIME.
                        remainingMillis -= 1000L;
                        powerButton.setText(TimeFormatter.formatTime(remainingMillis));
                        // Следующий тик берётся из поля: после выключения оно обнулено
                        powerButton.postDelayed(countdownTask, 1000L);
                    }
                }
            };
            powerButton.post(countdownTask);
        }
    }

    //функция загрузки шрифтов
    public void loadFont(){
        // Запрос шрифта Orbitron
        b.e.i.a_2 fontRequest = new b.e.i.a_2("com.google.android.gms.fonts",
                "com.google.android.gms",
                "Orbitron",
                R.array.com_google_android_gms_fonts_certs);
        // Установим колбэк запроса шрифта
        b.e.i.b_2.h callback = new b.e.i.b_2.h() {

            // A failed request shows a long toast; a successful one sets the returned typeface on
            // powerButton only.
            @Override
            public void a(int i) {
                Toast.makeText(MainActivity.this, "Failed download font programmatically", Toast.LENGTH_LONG).show();
            }

            @Override
            public void b(Typeface typeface) {
                powerButton.setTypeface(typeface);
            }
        };
        // Запрос шрифта
        b.e.i.b_2.k(this, fontRequest, callback, getFontHandler());
    }

    //функция остановки сервиса
    public void stopTimerService() {

        // Sends the action "FlashLightTimerService.OFF" through startService; the widget's off tap
        // uses the same action.
        Intent stopIntent = new Intent(this, FlashLightTimerService.class);
        stopIntent.setAction("FlashLightTimerService.OFF");
        startService(stopIntent);}

    //функция старта сервиса
    public void startTimerService() {
        Intent timerIntent = new Intent(this, FlashLightTimerService.class);
        timerIntent.setAction("FlashLightTimerService.ON");
        startService(timerIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any returned result, such as from the About screen started with request code 101, shows
        // the interstitial if one is loaded.
        if (AdsInitializer.getInstance().isInterstitialReady()) {
            AdsInitializer.getInstance().showInterstitial();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Тема приложения
        setTheme(R.style.AppTheme);
        setTitle(getTitle() + " 1.0.23");

        // Связывание разметки
        setContentView(R.layout.activity_main);

        powerButton = findViewById(R.id.power_button);
        periodButton = findViewById(R.id.period_button);
        chargeLevelButton = findViewById(R.id.charge_level_button);
        tempLevelButton = findViewById(R.id.temp_level_button);


        adContainer = findViewById(R.id.adView);
        // Posted to the main looper, so ad setup runs only after onCreate has returned;
        // setActivity comes first because interstitial reloads and display read that reference.
        new Handler(Looper.getMainLooper()).post(new Runnable() {   //Обработчик для создания слотов рекламы
            @Override
            public void run() {
                //Заносим ссылку на активити в AdsInitializer
                AdsInitializer.getInstance().setActivity(MainActivity.this);

                // Запускаем загрузку баннера
                AdsInitializer.getInstance().loadBanner(MainActivity.this, adContainer);

                // Запрос полноэкранной рекламы
                AdsInitializer.getInstance().loadInterstitial(MainActivity.this);
            }
        });
        loadFont();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        AdsInitializer.getInstance().pause();
        AdsInitializer.getInstance().destroy();
        getFontHandler().getLooper().quit();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_about) {
            startActivityForResult(new Intent(this, AboutActivity.class),101);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        AdsInitializer.getInstance().pause();
        super.onPause();
    }


    //обработчик нажатия на кнопку выбора времени таймера
    public void onPeriodButtonClick(View view) {
        String periodButtonText = periodButton.getText().toString();
        // Periods change only while the light is off; each press advances 0, 1, 5, 10, 30, 60 and
        // back to 0 minutes, e.g. "10" to "30" sets 30 × 60000 = 1800000 ms.
        if (!isOn) {
            switch (periodButtonText) {
                case "0":
                    periodButton.setText("1");
                    powerButton.setText("01:00");
                    remainingMillis = 60000L;
                    break;
                case "1":
                    periodButton.setText("5");
                    powerButton.setText("05:00");
                    remainingMillis = 300000L;
                    break;
                case "5":
                    periodButton.setText("10");
                    powerButton.setText("10:00");
                    remainingMillis = 600000L;
                    break;

                case "10":
                    periodButton.setText("30");
                    powerButton.setText("30:00");
                    remainingMillis = 1800000L;
                    break;
                case "30":
                    periodButton.setText("60");
                    powerButton.setText("60:00");
                    remainingMillis = 3600000L;
                    break;
                case "60":
                    periodButton.setText("0");
                    powerButton.setText("00:00");
                    remainingMillis = 0L;
                    break;
            }
            // PERIOD is written on every press so getRemainingTimeText can later compute the
            // remaining time; a label outside the cycle matches no case and stores the current
            // value unchanged.
            PrefsHelper.putLong(this, "PERIOD",remainingMillis);
        }
    }
    public void onPowerButtonClick(View view) {
        // Кнопка power переключается в два режима
        if (remainingMillis == 0L) {
            isRunning = true;
        } // Если таймер не задан, то включаем фонарик
        if (!isOn) {
            startTimerService();

            setButtonRed();

            // isRunning is also true when onStart restored a countdown whose ticker already
            // exists, so a second one is not started.
            if (!isRunning) {
                startCountdown();
                PrefsHelper.putBoolean(this,"IS_RUNNING",true);
                PrefsHelper.putLong(this,"START_TIME",SystemClock.elapsedRealtime());
            }
            isOn=true;
    }
        else {
            stopTimerService();
            setButtonGreen();
            // Clearing remainingMillis means the next press without a new period choice runs
            // without a timer, although periodButton still shows the old period.
            remainingMillis = 0L;
            isOn=false;
            isRunning = false;
            PrefsHelper.putBoolean(this,"IS_RUNNING",false);
            // A ticker that is already posted is removed, so it cannot tick beside the next one.
            powerButton.removeCallbacks(countdownTask);
            countdownTask=null;
        }
    }

    //Обработчик нажатия на кнопку выбора единиц измерения температуры
    public void onTempButtonClick(View view) {
        if (showCelsius) {
            tempLevelButton.setText(TimeFormatter.getTemperatureTextOtherUnit(this));
            showCelsius = false;
        }
        else {
            tempLevelButton.setText(TimeFormatter.getTemperatureText(this));
            showCelsius = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setCallback keeps the latest callback, so a recreated activity replaces the old one.
        AdsInitializer.getInstance().setCallback(new AdsInitializer.AdCallback() {
            // The body is empty, so a delivered or parked ad signal has no effect here; the
            // callback is set before resume() so a parked signal reaches it.
            @Override
            public void onAdEvent() {

            }
        });
        // Возобновление работы
        AdsInitializer.getInstance().resume();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Charge, temperature and power labels are refreshed on every start, and
        // getRemainingTimeText may also start the ticker.
        chargeLevelButton.setText(TimeFormatter.getChargeLevelText(this));
        tempLevelButton.setText(TimeFormatter.getTemperatureText(this));
        powerButton.setText(getRemainingTimeText());

    }
}
