package mmc.yiqiwen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mmc.linghit.login.core.LoginManager;
import com.mmc.linghit.login.http.JsonParser;
import com.mmc.linghit.login.http.LinghitUserInFo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import apistub.ApiStubServer;

import static org.robolectric.Shadows.shadowOf;

/** Test helpers: the API stand-in behind the app's setting, the launcher, the main looper and what a screen shows. */
public final class Screens {

    /** Starts the API stand-in once per JVM and points Const.Api.domain at it (read when Const.Api first loads). */
    public static void apiUp() {
        if (System.getProperty("mmc.api.domain") == null) {
            System.setProperty("mmc.api.domain", ApiStubServer.start().url());
        }
    }

    /** The launcher activity's intent, resolved from the manifest. */
    public static Intent launcher() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        return intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    /** Builds, starts and shows the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity of this app that the app started, or null (system screens such as the permission dialog are passed over). */
    public static Intent nextStarted() {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    /** Runs the main looper for the given time while answers from the API stand-in come in. */
    public static void settle(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** The texts of the visible text views under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Signs a male user in as the login stand-in keeps one: token and user saved through LoginManager. */
    public static void login(String nickName) {
        Context context = RuntimeEnvironment.getApplication();
        LinghitUserInFo user = new LinghitUserInFo();
        user.setUserId("13800138000");
        user.setPhone("13800138000");
        user.setNickName(nickName);
        user.setGender(1);
        user.setBirthday(631195200000L); // 1990-01-01 12:00 UTC
        LoginManager.getInstance().saveToken(context, "token");
        LoginManager.getInstance().saveUserInfo(context, JsonParser.toJson(user), user);
    }
}
