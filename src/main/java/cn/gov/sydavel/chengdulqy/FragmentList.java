/*
 * Shows one of three fixed menus of named web pages, chosen by an integer type in the fragment
 * arguments, and opens the tapped entry in WebviewActivity. onCreateView reads the type, builds
 * the matching list of Data name and address pairs, sets the header text, and wraps the list in
 * ListAdapter for the ListView. The item-click listener reads the entry back from the same adapter
 * by position and passes its name and address as the "title" and "url" extras. The arguments must
 * be set before the view is created, as MainActivity does when it first builds each tab.
 */
package cn.gov.sydavel.chengdulqy;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class FragmentList extends Fragment{
    /**
     * MainActivity stores one of these three type values under this argument key, and onCreateView
     * switches on the value to pick a menu and header.
     */
    public final static String KEY_TYPE = "type";
    public final static int TYPE_MESSAGE = 1;
    public final static int TYPE_BDCAST = 2;
    public final static int TYPE_PUBLIC = 3;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated against the container with attachToRoot false, so the root takes layout
        // parameters from the container while the fragment manager adds the view.
        final View v = inflater.inflate(R.layout.fragment_list, container, false);
        final ListView listView = (ListView) v.findViewById(R.id.list_view);
        TextView title = (TextView) v.findViewById(R.id.tv_title);

        // Remains null for a type other than the three constants.
        List<Data> list = null;

        // The arguments must hold an Integer under KEY_TYPE, which the cast unboxes; for example
        // TYPE_BDCAST gives 2 and selects the four-entry list.
        int type = (int) this.getArguments().get(KEY_TYPE);
        switch (type){
            case TYPE_MESSAGE:
                list = createMessageList();
                title.setText("信息服务");
                break;
            case TYPE_BDCAST:
                list = createBdcastList();
                title.setText("信息宣传");
                break;
            case TYPE_PUBLIC:
                list = createPublicList();
                title.setText("检务公开");
                break;
        }

        // Declared final so the anonymous listener below can read entries back from this adapter
        // by row position.
        final ListAdapter adapter = new ListAdapter(list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), WebviewActivity.class);
                // The position indexes the backing list directly, so the tapped row maps to the
                // Data whose name it shows.
                intent.putExtra("title", adapter.getItem(position).name);
                intent.putExtra("url", adapter.getItem(position).url);
                startActivity(intent);
            }
        });

        return v;
    }

    /**
     * Builds a new list on each call, in display order, so an entry's row position is its index
     * here. Each entry's name is both the row text and the page title sent with its address.
     */
    private List<Data> createMessageList(){
        List<Data> dataList = new ArrayList<>();

        dataList.add(new Data("律师接待预约", "https://wbjcy.jcy.org.cn/tyLawyer/user/login.jsp?cid=6"));
        dataList.add(new Data("检察长接访预约", "https://wbjcy.jcy.org.cn/tymProcurator/user/index.jsp?cid=6"));
        dataList.add(new Data("网上举报平台", "https://wbjcy.jcy.org.cn/tyAQJubao/user/index.jsp?cid=118"));
        dataList.add(new Data("检察长信箱", "https://wbjcy.jcy.org.cn/tyLeadMailbox/user/index.jsp?cid=22"));
        dataList.add(new Data("行贿犯罪档案查询预约", "https://wbjcy.jcy.org.cn/tyBCase/user/login.jsp?cid=81"));
        dataList.add(new Data("人大代表政协委员人民监督网络平台", "https://wbjcy.jcy.org.cn/NMGRenDa/user/login.jsp?cid=41"));
        dataList.add(new Data("在线咨询", "https://wbjcy.jcy.org.cn/tyConsulation/user/index1.jsp?cid=12"));
        dataList.add(new Data("案件查询", "https://wbjcy.jcy.org.cn/tyCaseSearch/user/index.jsp?cid=3"));
        dataList.add(new Data("门户网站", "http://www.chengdulqy.sydavel.gov.cn/"));
        dataList.add(new Data("官方微博", "https://weibo.com/u/3229852852"));
        dataList.add(new Data("官方微信", "http://www.m.zjzhuji.sydavel.gov.cn/tyComment/jsp/app/m_cdlqy/weixin.html"));
        return dataList;
    }

    /**
     * Four entries; the third address is the same page FragmentHome opens from its video view.
     */
    private List<Data> createBdcastList(){
        List<Data> dataList = new ArrayList<>();

        dataList.add(new Data("本院动态", "http://www.m.zjzhuji.sydavel.gov.cn/tyComment/jsp/app/m_cdlqy/newslist.html#NewsFlag?ID=./zthd/"));
        dataList.add(new Data("以案释法", "http://www.m.zjzhuji.sydavel.gov.cn/tyComment/jsp/app/m_cdlqy/newslist.html#NewsFlag?ID=./yasf/"));
        dataList.add(new Data("检察新闻", "http://www.m.zjzhuji.sydavel.gov.cn/tyComment/jsp/app/m_cdlqy/newslist.html#NewsFlag?ID=./bydt1/"));
        dataList.add(new Data("法律知识", "http://www.m.zjzhuji.sydavel.gov.cn/tyComment/jsp/app/m_cdlqy/newslist.html#NewsFlag?ID=./flzs/"));
        return dataList;
    }

    /**
     * Three entries whose addresses differ only in the path after ID.
     */
    private List<Data> createPublicList(){
        List<Data> dataList = new ArrayList<>();

        dataList.add(new Data("职能职责", "http://www.m.zjzhuji.sydavel.gov.cn/tyComment/jsp/app/m_cdlqy/newslist.html#NewsFlag?ID=./jwgk/znzz/"));
        dataList.add(new Data("重大活动", "http://www.m.zjzhuji.sydavel.gov.cn/tyComment/jsp/app/m_cdlqy/newslist.html#NewsFlag?ID=./jwgk/zdhd/"));
        dataList.add(new Data("典型案例", "http://www.m.zjzhuji.sydavel.gov.cn/tyComment/jsp/app/m_cdlqy/newslist.html#NewsFlag?ID=./jwgk/dxal/"));
        return dataList;
    }

    /**
     * One menu entry: name is the row text and the title extra, and url is the page address.
     */
    private class Data{
        public Data(String name, String url){
            this.name = name;
            this.url = url;
        }
        public String name;
        public String url;
    }

    /**
     * Adapter over a fixed list in which the position and the item id are the same number, so row
     * i both shows and opens list.get(i).
     */
    class ListAdapter extends BaseAdapter{
        ListAdapter(List<Data> list){
            this.list = list;
        }

        List<Data> list;

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Data getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a fresh row on every call instead of reusing the passed view, then sets its
            // single text view to the entry name.
            view = LayoutInflater.from(getActivity()).inflate(R.layout.list_item, viewGroup, false);
            TextView textView = (TextView) view.findViewById(R.id.tv_list_item_text);
            textView.setText(getItem(i).name);
            return view;
        }
    }
}
