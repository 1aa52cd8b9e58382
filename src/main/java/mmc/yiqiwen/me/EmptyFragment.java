package mmc.yiqiwen.me;

import android.support.v4.app.Fragment;

/**
 * 中间 tab 的空白页，tab 由易起问图片盖住
 */
public class EmptyFragment extends Fragment {
}
