/*
 * Shows the home screen and turns a tap on one of its five navigation views into a WebviewActivity
 * launch. onCreateView inflates the layout and registers this fragment as the click listener on
 * each of the five views. onClick maps the tapped view's id to a fixed page address and a display
 * title, then passes both as the "url" and "title" extras.
 */
package cn.gov.sydavel.chengdulqy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentHome extends Fragment implements View.OnClickListener{
    /**
     * Five fixed news-list page addresses that differ only in the ID value at the end of each one.
     */
    private final static String NEWS_URL = "http://www.m.zjzhuji.sydavel.gov.cn/tyComment/jsp/app/m_cdlqy/newslist.html#NewsFlag?ID=./jcxw/";   //本院新闻
    private final static String TREND_URL = "http://www.m.zjzhuji.sydavel.gov.cn/tyComment/jsp/app/m_cdlqy/newslist.html#NewsFlag?ID=./tpxw/";   //图片新闻
    private final static String VIDEO_URL = "http://www.m.zjzhuji.sydavel.gov.cn/tyComment/jsp/app/m_cdlqy/newslist.html#NewsFlag?ID=./bydt1/";  //检察新闻
    private final static String KNOWLEDGE_URL = "http://www.m.zjzhuji.sydavel.gov.cn/tyComment/jsp/app/m_cdlqy/newslist.html#NewsFlag?ID=./zwfzyf/";  //知识产权
    private final static String CULTURE_URL = "http://www.m.zjzhuji.sydavel.gov.cn/tyComment/jsp/app/m_cdlqy/newslist.html#NewsFlag?ID=./ddjcg/";  //检察文化


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so no container supplies layout parameters for the root; the
        // fragment manager attaches the returned view itself.
        final View v = inflater.inflate(R.layout.fragment_home, null);

        v.findViewById(R.id.navigation_trend).setOnClickListener(this);
        v.findViewById(R.id.navigation_news).setOnClickListener(this);
        v.findViewById(R.id.navigation_video).setOnClickListener(this);
        v.findViewById(R.id.navigation_knowledge).setOnClickListener(this);
        v.findViewById(R.id.navigation_culture).setOnClickListener(this);

        return v;
    }

    @Override
    public void onClick(View v) {
        // These empty defaults remain if the id matches none of the five cases, and the activity
        // is still started with them.
        String url = "";
        String title = "";
        switch (v.getId()){
            case R.id.navigation_trend:
                url = TREND_URL;
                title = "图片新闻";
                break;
            case R.id.navigation_news:
                url = NEWS_URL;
                title = "本院新闻";
                break;
            case R.id.navigation_video:
                url = VIDEO_URL;
                title = "检察新闻";
                break;
            case R.id.navigation_knowledge:
                url = KNOWLEDGE_URL;
                title = "知识产权";
                break;
            case R.id.navigation_culture:
                url = CULTURE_URL;
                title = "检察文化";
                break;
        }

        // FragmentList sends the same "url" and "title" keys, so both screens hand pages to
        // WebviewActivity in the same form.
        Intent intent = new Intent(getActivity(), WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }
}
