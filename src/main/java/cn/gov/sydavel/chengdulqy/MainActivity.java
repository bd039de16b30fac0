/*
 * Hosts four tab views that swap one fragment in a single container: the home fragment and three
 * FragmentList instances that differ only in their type argument. onCreate adds the home fragment
 * on a fresh start, wires the tabs to onClick, and marks the tab matching whichever fragment the
 * container holds. onClick clears every tab and selects the tapped one. It then builds that tab's
 * list fragment on first use with the right type argument and replaces the container's content
 * with it. The tab views' selected state is the record of which screen is shown.
 */
package cn.gov.sydavel.chengdulqy;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Built eagerly, while the three list fragments are built lazily in onClick and then reused on
     * later taps of the same tab.
     */
    FragmentHome mFragmentHome = new FragmentHome();
    FragmentList mFragmentMessage;
    FragmentList mFragmentBdcast;
    FragmentList mFragmentPublic;

    View mTabHome;
    View mTabMessage;
    View mTabBdcast;
    View mTabPublic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Adds the home fragment on a fresh start only; on recreation with saved state the manager
        // restores the fragment that was showing.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_main_container, mFragmentHome)
                    .commit();
        }

        mTabHome = findViewById(R.id.tab_home);
        mTabMessage = findViewById(R.id.tab_message);
        mTabBdcast = findViewById(R.id.tab_bdcast);
        mTabPublic = findViewById(R.id.tab_public);

        mTabHome.setOnClickListener(this);
        mTabMessage.setOnClickListener(this);
        mTabBdcast.setOnClickListener(this);
        mTabPublic.setOnClickListener(this);

        // Selects the tab of the restored list fragment, else home.
        Fragment shown = getSupportFragmentManager().findFragmentById(R.id.fl_main_container);
        // A FragmentList maps to its type, 1 to 3, and anything else, including an empty
        // container, maps to 0, so exactly one tab is selected; for example, a restored broadcast
        // list gives 2 and selects mTabBdcast.
        int type = shown instanceof FragmentList ? shown.getArguments().getInt(FragmentList.KEY_TYPE) : 0;
        mTabHome.setSelected(type == 0);
        mTabMessage.setSelected(type == FragmentList.TYPE_MESSAGE);
        mTabBdcast.setSelected(type == FragmentList.TYPE_BDCAST);
        mTabPublic.setSelected(type == FragmentList.TYPE_PUBLIC);
    }

    @Override
    public void onClick(View v) {
        // Tapping the tab that is already selected does nothing, so the current fragment is never
        // replaced with itself.
        if(v.isSelected()){
            return;
        }

        // Clears all four tabs before the switch selects one, keeping exactly one tab selected.
        mTabHome.setSelected(false);
        mTabMessage.setSelected(false);
        mTabBdcast.setSelected(false);
        mTabPublic.setSelected(false);

        // Only the four tab views are registered with this listener, so one of the cases always
        // assigns f.
        Fragment f = null;
        switch (v.getId()){
            case R.id.tab_home:
                mTabHome.setSelected(true);
                f = mFragmentHome;
                break;

            case R.id.tab_message:
                mTabMessage.setSelected(true);
                // The arguments are set once, before the fragment's view is created, because
                // FragmentList.onCreateView reads the type from them.
                if(mFragmentMessage == null){
                    mFragmentMessage = new FragmentList();
                    Bundle b = new Bundle();
                    b.putInt(FragmentList.KEY_TYPE, FragmentList.TYPE_MESSAGE);
                    mFragmentMessage.setArguments(b);
                }
                f = mFragmentMessage;
                break;

            case R.id.tab_bdcast:
                mTabBdcast.setSelected(true);
                if(mFragmentBdcast == null){
                    mFragmentBdcast = new FragmentList();
                    Bundle b = new Bundle();
                    b.putInt(FragmentList.KEY_TYPE, FragmentList.TYPE_BDCAST);
                    mFragmentBdcast.setArguments(b);
                }
                f = mFragmentBdcast;
                break;

            case R.id.tab_public:
                mTabPublic.setSelected(true);
                if(mFragmentPublic == null){
                    mFragmentPublic = new FragmentList();
                    Bundle b = new Bundle();
                    b.putInt(FragmentList.KEY_TYPE, FragmentList.TYPE_PUBLIC);
                    mFragmentPublic.setArguments(b);
                }
                f = mFragmentPublic;
                break;
        }

        // The replace call removes whatever the container holds and adds f; the removed instance
        // stays in its field and is added again on a later tap of its tab.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_main_container, f)
                .commit();
    }
}
