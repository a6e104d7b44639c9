/*
 * Gives every subclass the language saved under the currentLanguage preference. It swaps in a
 * context whose configuration carries that locale before the activity attaches it.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.internal.ads.dg1;

import java.util.Locale;

import app.util.AppUtilsKt;

public abstract class LocaleBaseActivity extends AppCompatActivity {
    @Override
    public final void attachBaseContext(Context newBase) {
        dg1.q(newBase, "newBase");
        SharedPreferences sharedPreferences = AppUtilsKt.prefs;
        // English is used both when the shared preferences are not set up yet and when the key is
        // missing. A stored "fr", for example, yields new Locale("fr").
        String code = sharedPreferences != null ? sharedPreferences.getString("currentLanguage", "en") : null;
        if (code == null) {
            code = "en";
        }
        Locale locale = new Locale(code);
        Context context;
        // API 24 sets a single locale on the configuration, while any other level sets a
        // one-element LocaleList.
        if (Build.VERSION.SDK_INT == 24) {
            Configuration config = newBase.getResources().getConfiguration();
            config.setLocale(locale);
            context = newBase.createConfigurationContext(config);
            dg1.p(context, "createConfigurationContext(...)");
        } else {
            LocaleList localeList = new LocaleList(locale);
            Configuration config = newBase.getResources().getConfiguration();
            config.setLocales(localeList);
            context = newBase.createConfigurationContext(config);
            dg1.p(context, "createConfigurationContext(...)");
        }
        super.attachBaseContext(context);
    }
}
