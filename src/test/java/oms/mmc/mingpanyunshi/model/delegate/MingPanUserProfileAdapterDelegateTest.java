/*
 * Checks the profile row's six feature tags. The test expects entries past the sixth in
 * te_dian.dec to be dropped, and unused slots to be hidden. tags builds a MingPan with Gson from
 * unquoted JSON, binds it through a freshly created holder, and reads the six tag views in order,
 * giving "" for any tag not visible.
 */
package oms.mmc.mingpanyunshi.model.delegate;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import mmc.yunshi.R;
import oms.mmc.mingpanyunshi.bean.MingPan;
import oms.mmc.mingpanyunshi.model.destiny.MingPanUserInfoProfileModel;
import oms.mmc.mingpanyunshi.model.wrapper.BaseDataWrapper;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MingPanUserProfileAdapterDelegateTest {

    @Test
    public void teDianCutToSixOrPadded() {
        assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6"), tags("1,2,3,4,5,6,7,8"));
        assertEquals(Arrays.asList("1", "2", "3", "", "", ""), tags("1,2,3"));
    }

    // 六个标签位显示的文字，隐藏的为 ""
    private static List<String> tags(String teDian) {
        // The tag values are spliced into the dec array as they stand, so "1,2,3" becomes three
        // entries.
        MingPan mingPan = new Gson().fromJson("{self:{name:a},ming_zhu:{xi_yong_shen:{},te_dian:{dec:[" + teDian + "]}}}", MingPan.class);
        MingPanUserProfileAdapterDelegate delegate = new MingPanUserProfileAdapterDelegate(RuntimeEnvironment.getApplication(), 1);
        RecyclerView.ViewHolder holder = delegate.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()));
        // The model's type 1 matches the delegate's type 1, and the bind is at position 0.
        delegate.onBindViewHolder(new MingPanUserInfoProfileModel(1, new BaseDataWrapper().putBeans(mingPan)), 0, holder);
        List<String> tags = new ArrayList<>();
        for (int id : new int[]{R.id.featureOne, R.id.featureTwo, R.id.featureThree, R.id.featureFour, R.id.featureFive, R.id.featureSix}) {
            TextView tag = holder.itemView.findViewById(id);
            tags.add(tag.getVisibility() == View.VISIBLE ? tag.getText().toString() : "");
        }
        return tags;
    }
}
