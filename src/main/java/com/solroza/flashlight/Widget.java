/*
 * Draws each home-screen widget instance as one image whose picture and tap follow the stored
 * IS_ON flag: when off it shows vkl and a tap sends the ON action to FlashLightTimerService, when
 * on it shows vikl and a tap sends OFF. onUpdate redraws every id the system passes, and
 * updateWidget is static so it needs only a context, manager and id.
 */
package com.solroza.flashlight;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

public class Widget extends AppWidgetProvider {


    static void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {

        //переключение режимов работы
        // Строим интенты
        Intent onIntent = new Intent(context, FlashLightTimerService.class);
        onIntent.setAction("FlashLightTimerService.ON");
        Intent offIntent = new Intent(context, FlashLightTimerService.class);
        offIntent.setAction("FlashLightTimerService.OFF");
        PendingIntent pIntent;
        RemoteViews widgetView = new RemoteViews(context.getPackageName(), R.layout.widget);

        if (!PrefsHelper.getBoolean(context, "IS_ON", false)) {
            widgetView.setImageViewResource(R.id.iv_image, R.drawable.vkl);

            // The widget id as request code gives each widget its own PendingIntent; with flags 0
            // an existing matching one is reused, and the ON and OFF intents differ by action so
            // they never share one.
            pIntent = PendingIntent.getService(context, appWidgetId, onIntent, 0);
        } else {
            widgetView.setImageViewResource(R.id.iv_image, R.drawable.vikl);

            pIntent = PendingIntent.getService(context, appWidgetId, offIntent, 0);
        }

    widgetView.setOnClickPendingIntent(R.id.iv_image, pIntent);

    appWidgetManager.updateAppWidget(appWidgetId, widgetView);

}

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int id : appWidgetIds) {
            updateWidget(context, appWidgetManager, id);
        }

    }

    @Override
    public void onDisabled(Context context) {
        // обратный вызов, когда удалён последний виджет.
    }

    @Override
    public void onEnabled(Context context) {
        // обратный вызов - добавлен первый виджет.
    }


}
