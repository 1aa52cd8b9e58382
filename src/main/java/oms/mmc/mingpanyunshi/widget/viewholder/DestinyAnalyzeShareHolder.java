/*
 * Lays out a shareable daily fortune card and renders it to an image. onLayoutBefore creates a
 * main-thread Handler, onLayoutAfter binds the views, and loadData fills them from a share data
 * provider. saveImageToGallery draws the content area with a centered logo underneath into one
 * bitmap on a worker thread, passes it to d.a, and reports the outcome through ViewShotListener on
 * the main thread. Both layout callbacks must have run before loadData or saveImageToGallery,
 * because those methods use the fields the callbacks set.
 */
package oms.mmc.mingpanyunshi.widget.viewholder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import mmc.yunshi.R;

import oms.mmc.c.d;
import oms.mmc.mingpanyunshi.provider.destiny.inter.IDestinyAnalyzeShareDataProvider;
import oms.mmc.mingpanyunshi.util.ViewUtil;
import oms.mmc.mingpanyunshi.widget.RoundWidthNumberAndTextProgressBar;

public class DestinyAnalyzeShareHolder extends BaseHolder {
    private TextView title;
    private RoundWidthNumberAndTextProgressBar progressBar;
    private TextView date;
    private TextView number;
    private TextView lunarDateOne;
    private TextView lunarDateTwo;

    private TextView evaluate;
    private TextView shortEvaluate;
    private TextView zhenYan;


    private LinearLayout yiJiLayout;
    private TextView yiText;
    private TextView jiText;
    /**
     * The area captured by saveImageToGallery. Its width and height at capture time set the image
     * size.
     */
    FrameLayout contentLayout;
    /**
     * Created in onLayoutBefore. It supplies the 300 ms capture delay and delivers the listener's
     * result callbacks on the main thread.
     */
    Handler mainHandler;

    public DestinyAnalyzeShareHolder(Context context) {
        super(context);
    }

    public DestinyAnalyzeShareHolder(Context context, ViewGroup root) {
        super(context, root);
    }

    private ScrollView scrollView;

    /**
     * Splits a lunar date at the first 月. Everything up to and including it goes to index 0, the
     * rest to index 1, and each character is followed by a line break so the text stacks
     * vertically. For example, "三月初五" yields "三\n月\n" and "初\n五\n". With no 月, indexOf returns -1,
     * so index 0 is empty and index 1 holds the whole string.
     */
    private String[] cutLunarMonth(String monthString) {
        String[] lunarMonth = new String[2];
        StringBuilder builder = new StringBuilder();
        char[] monthOne = monthString.substring(0, monthString.indexOf("月") + 1).toCharArray();
        for (int i = 0; i < monthOne.length; i++) {
            char j = monthOne[i];
            builder.append(j);
            builder.append("\n");
        }
        lunarMonth[0] = builder.toString();
        // Clears the builder so the second half starts fresh instead of appending to the first.
        builder.delete(0, builder.length());
        char[] monthTwo =
                monthString.substring(monthString.indexOf("月") + 1, monthString.length()).toCharArray();
        for (int i = 0; i < monthTwo.length; i++) {
            char j = monthTwo[i];
            builder.append(j);
            builder.append("\n");
        }
        lunarMonth[1] = builder.toString();
        return lunarMonth;
    }

    public void loadData(IDestinyAnalyzeShareDataProvider provider, int titleFlag) {
        progressBar.setProgress(Integer.valueOf(provider.getTotalScore()));
        progressBar.setDrawText(true);
        progressBar.setTextSize(30, 14);
        progressBar.setTextPadding(15, 6);

        ViewUtil.setText(provider.getYearMonthDate(), date);
        ViewUtil.setText(provider.getDayDate(), number);

        String[] dateString = cutLunarMonth(provider.getLunarMonthDay());
        ViewUtil.setText(dateString[0], lunarDateOne);
        ViewUtil.setText(dateString[1], lunarDateTwo);


        ViewUtil.setText(provider.getRemark(), evaluate);
        ViewUtil.setText(provider.getShortEvaluate(), shortEvaluate);
        ViewUtil.setText(provider.getEverydayProverbs(), zhenYan);
        ViewUtil.setText(provider.getYi(), yiText);
        ViewUtil.setText(provider.getJi(), jiText);
        // titleFlag 1 selects the tomorrow title. Every other value, including 0, selects the
        // today title.
        if (titleFlag == 1) {
            title.setText(getRoot().getContext().getResources().getString(R.string.lingji_destiny_analyze_lingji_share_tomorow_title));
        } else {
            title.setText(getRoot().getContext().getResources().getString(R.string.lingji_destiny_analyze_lingji_share_today_title));
        }

    }

    @Override
    public void onLayoutAfter() {
        super.onLayoutAfter();
        // Looks up every view once, after the layout is inflated. loadData and the capture code
        // read these fields without further lookups.
        contentLayout = (FrameLayout) findView(R.id.contentLayout);
        scrollView = (ScrollView) findView(R.id.scrollView);
        title = (TextView) findView(R.id.title);

        progressBar = (RoundWidthNumberAndTextProgressBar) findView(R.id.lingji_zhengti_progress);
        date = (TextView) findView(R.id.date);

        number = (TextView) findView(R.id.number);
        lunarDateOne = (TextView) findView(R.id.lunarDateOne);
        lunarDateTwo = (TextView) findView(R.id.lunarDateTwo);

        evaluate = (TextView) findView(R.id.evaluate);

        shortEvaluate = (TextView) findView(R.id.shortEvaluate);
        zhenYan = (TextView) findView(R.id.zhenYan);

        yiJiLayout = (LinearLayout) findView(R.id.yiJiLayout);
        yiText = (TextView) findView(R.id.yiText);
        jiText = (TextView) findView(R.id.jiText);
    }

    @Override
    public void onLayoutBefore() {
        super.onLayoutBefore();
        // The Handler is bound to the main looper whatever thread calls this. Posts from the
        // worker thread in saveImageToGallery therefore run on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public int onLayoutId() {
        return R.layout.lingji_view_destiny_analyze_share_holder;
    }

    /**
     * 截屏保存图片
     */
    public void saveImageToGallery(Activity activity, final ViewShotListener listener) {
        // onStart fires immediately on the caller's thread, before the delay and the capture.
        if (listener != null) {
            listener.onStart();
        }
        // The capture begins 300 ms later on the main thread, then moves to a newly started thread
        // for the drawing and the d.a call.
        mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        d.a.a();
                        // 内容视图在上，底部居中绘制分享图标
                        View view = contentLayout;
                        Bitmap background =
                                BitmapFactory.decodeResource(view.getResources(), R.drawable.almanac_share_lj);
                        int logoHeight = background.getHeight();
                        int viewHeight = view.getHeight();
                        int viewWidth = view.getWidth();
                        // Centers the logo horizontally. A 1080-pixel view with a 300-pixel logo
                        // gives (1080 - 300) / 2 = 390. The division is between ints, so an odd
                        // difference drops the half pixel.
                        float left = (viewWidth - background.getWidth()) / 2;

                        // Height is content height + 20 + logo height. The logo is drawn 10 pixels
                        // below the content, which leaves 10 white pixels beneath it. RGB_565 has
                        // no alpha, so the white fill shows wherever nothing else is drawn.
                        Bitmap bitmap = Bitmap.createBitmap(viewWidth, viewHeight + 20 + logoHeight,
                                Bitmap.Config.RGB_565);
                        Canvas canvas = new Canvas(bitmap);
                        canvas.drawColor(Color.WHITE);
                        Bitmap contentViewBitmap =
                                Bitmap.createBitmap(viewWidth, viewHeight, Bitmap.Config.RGB_565);
                        Canvas contentViewCanvas = new Canvas(contentViewBitmap);
                        contentViewCanvas.drawColor(Color.WHITE);
                        // Renders the content view at its current size into a separate white
                        // bitmap, which is then copied to the top of the final image.
                        view.draw(contentViewCanvas);
                        Paint paint = new Paint();
                        paint.setAntiAlias(true);
                        canvas.drawBitmap(contentViewBitmap, 0f, 0F, paint);
                        canvas.drawBitmap(background, left, viewHeight + 10, paint);
                        // The intermediate content bitmap and the logo are released once drawn.
                        // Only the combined bitmap goes on to d.a.
                        contentViewBitmap.recycle();
                        background.recycle();
                        // Success means d.a returned non-null. Either outcome is posted to the
                        // main thread, and the listener may be null in both cases.
                        if (d.a(bitmap) != null) {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onSaveSuccess();
                                    }
                                }
                            });
                        } else {
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (listener != null) {
                                        listener.onSaveFail();
                                    }
                                }
                            });
                        }
                    }
                }.start();
            }
        }, 300);

    }

    /**
     * 截屏后保存该view的回调接口
     */
    public interface ViewShotListener {
        /**
         * Called synchronously on the thread that calls saveImageToGallery, before the capture
         * starts.
         */
        void onStart();

        /**
         * Called on the main thread when d.a returns null for the captured bitmap.
         */
        void onSaveFail();

        /**
         * Called on the main thread when d.a returns non-null for the captured bitmap.
         */
        void onSaveSuccess();
    }


}
