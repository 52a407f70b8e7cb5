package com.common.sdk.m.confuse.floatmenu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.common.sdk.framework.utils.CommonUtil;
import com.common.sdk.framework.utils.ImageUtil;
import com.common.sdk.m.confuse.entry.SdkEntry;
import com.common.sdk.m.confuse.login2.SdkImpl;
import com.common.sdk.confuse.util.WebLauncher;
import com.common.sdk.open.utils.StringDecoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>Title: FloatMenu</p> <p>
 * Description: 浮标的子功能入口 </p>
 */
public class FloatMenu implements View.OnClickListener {
    private ViewGroup container;
    private Activity activity;

    private Map<String, String> actionMap = new HashMap<String, String>();

    public FloatMenu(Activity activity) {
        this.activity = activity;
        actionMap.put(StringDecoder.decode("55So5oi3"), StringDecoder.decode("dXNlcg=="));
        actionMap.put(StringDecoder.decode("5raI5oGv"), StringDecoder.decode("bXNn"));
        actionMap.put(StringDecoder.decode("5rOo6ZSA"), StringDecoder.decode("bG9nb3V0"));
        actionMap.put(StringDecoder.decode("56S85YyF"), StringDecoder.decode("Z2lmdA=="));
        actionMap.put(StringDecoder.decode("5ri45oiP"), StringDecoder.decode("Z2FtZQ=="));
        actionMap.put(StringDecoder.decode("5a6i5pyN"), StringDecoder.decode("Y3M="));
        actionMap.put(StringDecoder.decode("5YiH5o2i"), StringDecoder.decode("Y2hhbmdl"));
        actionMap.put(StringDecoder.decode("6K665Z2b"), StringDecoder.decode("YmJz"));
        actionMap.put(StringDecoder.decode("5rS75Yqo"), StringDecoder.decode("YWN0aXZpdHk="));
    }

    public synchronized View getView() {
        if (container == null) {
            bindItems(FloatBallManager.getInstance(activity).items);
        }
        return container;
    }

    /**
     * 点击事件
     *
     * @param v 被点击的子功能项
     */
    @Override
    public void onClick(View v) {
        try {
            Object tag = v.getTag();
            String tv = (String) tag;

            if (StringDecoder.decode("Y2hhbmdl").equals(tv)) {
                if (SdkImpl.switchCallback == null) {
                    Toast.makeText(
                            activity,
                            CommonUtil.getStringByName(StringDecoder.decode(
                                    "Y29tbW9uX3Nka190aXBzX3N3aXRjaF9ub19jYWxsYmFjaw=="),
                                    activity), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (SdkImpl.appContext == null) {
                    Toast.makeText(
                            activity,
                            CommonUtil.getStringByName(StringDecoder
                                    .decode("Y29tbW9uX3Nka190aXBzX25lZWRfY29udGV4dA=="), activity), Toast.LENGTH_SHORT).show();
                    return;
                }
                SdkEntry.getInstance().userSwitch(activity, SdkImpl.switchCallback);
            } else {
                if (!TextUtils.isEmpty(tv) && tv.startsWith(StringDecoder.decode("aHR0cA=="))) {
                    WebLauncher.open(activity, tv);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 浮标子功能项
     */
    public void bindItems(List<FloatItemInfo> items) {
        try {
            if (container == null) {
                container = (ViewGroup) View.inflate(
                        activity,
                        getResId(StringDecoder.decode("Y29tbW9uX3Nka19mbG9hdF9tZW51"), StringDecoder.decode("bGF5b3V0"),
                                activity), null);
            } else {
                container.removeAllViews();
            }
            if (items == null || items.isEmpty()) {
                container.setVisibility(View.GONE);
                return;
            }

            ViewGroup.LayoutParams layoutParams;
            for (FloatItemInfo item : items) {
                if (item == null) {

                    continue;
                }
                try {
                    View view;
                    view = View.inflate(
                            activity,
                            getResId(StringDecoder.decode("Y29tbW9uX3Nka19mbG9hdF9pdGVt"), StringDecoder.decode("bGF5b3V0"),
                                    activity), null);

                    ImageView itemIcon = (ImageView) view.findViewById(getResId(StringDecoder.decode("Y29tbW9uX3Nka19mbG9hdF9pdGVtX2ljb24="),
                            StringDecoder.decode("aWQ="), activity));
                    ImageView itemRed = (ImageView) view.findViewById(getResId(StringDecoder.decode("Y29tbW9uX3Nka19mbG9hdF9pdGVtX3JlZA=="), StringDecoder.decode("aWQ="), activity));
                    TextView itemName = (TextView) view.findViewById(getResId(StringDecoder.decode("Y29tbW9uX3Nka19mbG9hdF9pdGVtX2Rlc2M="), StringDecoder.decode("aWQ="), activity));

                    if (TextUtils.isEmpty(item.name)) {
                        itemName.setVisibility(View.GONE);
                    } else {
                        itemName.setVisibility(View.VISIBLE);
                        itemName.setText(item.name);
                    }

                    itemRed.setVisibility(item.checked ? View.VISIBLE : View.GONE);
                    if (!TextUtils.isEmpty(item.text)) {
                        ImageUtil.getInstance(activity).loadImage(item.text, new ImageLoadCallback(this, itemIcon));
                    } else {
                        try {
                            itemIcon.setImageResource(getResId(
                                    StringDecoder.decode("Y29tbW9uX3Nka19mbG9hdGJ1dHRvbl8=") + item.tag, StringDecoder.decode("ZHJhd2FibGU="), activity));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (!TextUtils.isEmpty(item.url)) {
                        view.setTag(item.url);
                    } else {
                        view.setTag(item.tag);
                    }
                    view.setOnClickListener(this);

                    layoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    container.addView(view, layoutParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (container.getChildCount() > 0) {
                container.setVisibility(View.VISIBLE);
            } else {
                container.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getResId(String name, String type, Context context) {
        return CommonUtil.getResourcesID(name, type, context);
    }
}
