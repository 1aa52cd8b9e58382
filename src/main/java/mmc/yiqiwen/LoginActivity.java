/*
 * The phone-number login screen. onCreate binds views and listeners, loads the country arrays from
 * resources, defaults to the first country, and prepares a half-screen country popup and the code
 * cooldown timer. The small listener classes write back into its protected fields, such as
 * selectedIndex, selectedCode, areaText and popupWindow. LoginSubmitListener builds the number
 * through getFullPhoneNumber before calling LoginHelper.quickLogin. The back key and the top-left
 * button both go through showExitDialog.
 */
package mmc.yiqiwen;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mmc.linghit.login.base.ToastHelper;
import com.mmc.linghit.login.helper.LoginHelper;
import com.mmc.linghit.login.view.CountryListView;

import oms.mmc.app.BaseMMCActivity;

public class LoginActivity extends BaseMMCActivity implements LoginHelper.Callback {

    protected CountryListView countryListView;

    protected PopupWindow popupWindow;
    /**
     * countryNames and countryCodes are read by the same position, and position 0 is treated as
     * the domestic area.
     */
    protected String[] countryNames;
    protected int[] countryCodes;
    protected String[] countryShowNames;
    protected Point screenSize;
    /**
     * The chosen position in the country arrays; 0 means domestic, as isDomesticArea checks.
     */
    protected int selectedIndex;
    protected int selectedCode;

    protected CountDownTimer countDownTimer;
    protected LoginHelper loginPresenter;
    protected EditText phoneInput;
    protected EditText codeInput;
    protected TextView areaText;
    protected TextView sendCodeButton;

    private String getPhoneText() {
        return this.phoneInput.getText().toString().trim();
    }

    /**
     * This screen ignores the image-code callback.
     */
    @Override
    public final void onImageCode(Bitmap bitmap, String panaAccessToken, String panaSecretToken) {
    }

    @Override
    public final void setupLeftButton(Button btn) {
        super.setupLeftButton(btn);
        btn.setOnClickListener(new LoginExitClickListener(this));
    }

    @Override
    public final void setupTitleView(TextView title) {
        super.setupTitleView(title);
        title.setText("登录");
    }

    public final boolean isDomesticArea() {
        return this.selectedIndex == 0;
    }

    /**
     * Domestic numbers go out as typed, trimmed. Others get 00 plus the dialing code, so code 852
     * with 91234567 gives 0085291234567.
     */
    public final String getFullPhoneNumber() {
        if (this.isDomesticArea()) {
            return this.getPhoneText();
        }
        return "00" + this.selectedCode + this.getPhoneText();
    }

    @Override
    public void onBackPressed() {
        this.showExitDialog();
    }

    final void showExitDialog() {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("是否要退出易起问？").setPositiveButton("是", new ExitConfirmListener(this)).setNegativeButton("否", null).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.yiqiwen_login_activity);
        this.areaText = (TextView) this.findViewById(R.id.tv_area);
        this.sendCodeButton = (TextView) this.findViewById(R.id.btn_sendCode);
        this.codeInput = (EditText) this.findViewById(R.id.edt_code);
        this.phoneInput = (EditText) this.findViewById(R.id.edt_phone);
        this.findViewById(R.id.tv_login).setOnClickListener(new LoginSubmitListener(this));
        // 点击获取验证码
        this.findViewById(R.id.btn_sendCode).setOnClickListener(new LoginButtonListener(this));
        // 点击国籍更改
        this.findViewById(R.id.tv_area).setOnClickListener(new PopupClickListener(this));

        this.findViewById(R.id.tv_about).setOnClickListener(new AboutClickListener(this));
        this.loginPresenter = new LoginHelper();
        // These arrays come from separate resources, and a list position chosen in the popup
        // indexes both names and codes.
        this.countryNames = this.getResources().getStringArray(R.array.linghit_login_country_array);
        this.countryCodes = this.getResources().getIntArray(R.array.linghit_login_country_num_array);
        this.countryShowNames = this.getResources().getStringArray(R.array.linghit_login_country_show_array);

        this.selectedIndex = 0;// 默认取中国
        // Requires countryCodes to be non-empty. Index 0 is also the entry that isDomesticArea
        // treats as domestic.
        this.selectedCode = this.countryCodes[this.selectedIndex];
        if (this.popupWindow == null) {
            this.screenSize = new Point();
            this.getWindowManager().getDefaultDisplay().getSize(this.screenSize);
            this.popupWindow = new PopupWindow();
            this.popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // The popup takes half the screen height, so a screen 1920 px tall gives 960.
            this.popupWindow.setHeight((int) (this.screenSize.y * 0.5F));
            // A non-null background together with outside-touchable lets a tap outside the popup
            // dismiss it.
            this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.popupWindow.setFocusable(true);
            this.popupWindow.setOutsideTouchable(true);
        }

        if (this.countryListView == null) {
            this.countryListView = new CountryListView(this);
        }

        this.countryListView.setItemClick(new CountryItemClickListener(this));
        this.countryListView.setItems(this.countryNames);
        this.popupWindow.setContentView(this.countryListView);

        // The timer is created once here, started by sendVerifyCode and cancelled in onDestroy, so
        // no tick touches views after destruction.
        this.countDownTimer = new CodeCountDownTimer(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }

    }

    @Override
    public final void sendVerifyCode() {
        // Starts the 60-second cooldown on the send button, then shows a toast.
        this.countDownTimer.start();
        ToastHelper.getInstance().show(this, R.string.linghit_login_hint_password_7);
    }
}
