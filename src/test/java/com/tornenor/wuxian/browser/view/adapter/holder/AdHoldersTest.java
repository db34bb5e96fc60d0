/*
 * Checks the feed's ad row holders under Robolectric by binding them to built TTFeedAd and
 * AdTDBean data, then reading back their text, visibility, image addresses and download button
 * labels. setUp shares one ApiServer across every test and gives each test a new Activity and
 * parent FrameLayout. The ad and td helpers prefix every image name with U, so the assertions can
 * compare exact addresses. Image checks read android-query's URL tag or the string form of a
 * SimpleDraweeView's Fresco controller.
 */
package com.tornenor.wuxian.browser.view.adapter.holder;

import static com.bytedance.sdk.openadsdk.TTAdConstant.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.androidquery.util.Constants;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tornenor.wuxian.browser.AppTestSupport;
import com.tornenor.wuxian.browser.R;
import com.tornenor.wuxian.browser.listener.AdTDClickListener;
import com.tornenor.wuxian.browser.model.http.response.bean.AdTDBean;
import com.tornenor.wuxian.browser.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import apiserver.ApiServer;

/** The feed's ad rows, created and bound the way the feed's RecyclerView adapter does it. */
@RunWith(RobolectricTestRunner.class)
public class AdHoldersTest {
    /**
     * Ends in "?", so an appended name such as "a" becomes a query. The server picks files by path
     * only, so every name fetches the same file under a different address.
     */
    private static String U;
    /**
     * Static because JUnit builds a new instance for each test; this way the server starts once
     * per JVM and is never stopped here.
     */
    private static ApiServer server;
    private Activity act;
    private FrameLayout parent;

    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = AppTestSupport.startServer();
        }
        // each address is one image the stand-in serves
        U = server.url() + "assets/feed.png?";
        // setup() takes the activity through create, start and resume, so views can be attached
        // and laid out.
        act = Robolectric.buildActivity(Activity.class).setup().get();
        // Holders built directly, without a RecyclerView, inflate their rows against this parent.
        parent = new FrameLayout(act);
    }

    /** A CSJ ad; an empty name gives an invalid image. */
    private TTFeedAd ad(String title, String source, int type, String... images) {
        List<TTImage> list = new ArrayList<>();
        // An empty name stays "" instead of gaining the U prefix, so the holders get an image with
        // an empty address.
        for (String i : images) list.add(new TTImage(100, 100, i.isEmpty() ? "" : U + i));
        return new TTFeedAd(act, title, title + "-desc", source, type, list);
    }

    /**
     * Passing (String[]) null gives a bean whose asset list is null, not empty; the list != null
     * guard keeps the loop from reading a null array.
     */
    private static AdTDBean td(String text, String... assets) {
        AdTDBean bean = new AdTDBean();
        bean.setText(text);
        List<String> list = assets == null ? null : new ArrayList<>();
        for (int i = 0; list != null && i < assets.length; i++) list.add(U + assets[i]);
        bean.setAssets(list);
        return bean;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** The address android-query was asked to load into the view. */
    private static Object loaded(View v) {
        // Null means android-query was never given an address for this view.
        return v.getTag(Constants.TAG_URL);
    }

    /** The address a SimpleDraweeView was given, as its Fresco controller's request names it. */
    private static boolean shows(View v, String asset) {
        // String.valueOf turns a missing controller into "null", so an unset view gives false
        // instead of throwing.
        return String.valueOf(((SimpleDraweeView) v).getController()).contains(U + asset);
    }

    @Test
    public void tdRowShowsTitleAndReportsClickedPosition() {
        List<AdTDBean> data = Arrays.asList(td("a"), td("b"), td("c"));
        List<Object> clicks = new ArrayList<>();
        AdTDClickListener listener = (position, view) -> clicks.add(Arrays.asList(position, view));
        RecyclerView list = new RecyclerView(act);
        list.setLayoutManager(new LinearLayoutManager(act));
        list.setAdapter(new RecyclerView.Adapter<AdTDHolder>() {
            @Override
            public AdTDHolder onCreateViewHolder(ViewGroup p, int type) {
                return new AdTDHolder(p, listener);
            }

            @Override
            public void onBindViewHolder(AdTDHolder h, int i) {
                h.setData(data.get(i));
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        });
        act.setContentView(list);
        // Runs the queued main-looper work so the RecyclerView lays out and binds all three rows
        // before a holder is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        AdTDHolder row = (AdTDHolder) list.findViewHolderForAdapterPosition(2);
        assertEquals("c", text(row.itemView.findViewById(R.id.tv_title)));
        row.itemView.findViewById(R.id.ll_content).performClick();
        // Exactly one click must be recorded: adapter position 2 with the holder's own ll_content
        // view.
        assertEquals(Arrays.asList(Arrays.asList(2, row.ll_content)), clicks);
    }

    @Test
    public void tdImageAreaFollowsAssetCountAndResetsOnRebind() {
        // A null listener is accepted; binding alone never calls it.
        AdTDHolder h = new AdTDHolder(parent, null);
        h.setData(td("t", "a"));
        assertEquals(View.VISIBLE, h.ll_right.getVisibility());
        assertEquals(View.GONE, h.ll_image.getVisibility());
        assertTrue(shows(h.iv_right, "a"));

        // With four assets, only the first three fill the strip; the fourth is not shown.
        h.setData(td("t", "a", "b", "c", "d"));
        assertEquals(View.GONE, h.ll_right.getVisibility());
        assertEquals(View.VISIBLE, h.ll_image.getVisibility());
        assertTrue(shows(h.iv_image_0, "a") && shows(h.iv_image_1, "b") && shows(h.iv_image_2, "c"));

        // two, none, or no list at all: neither area, even on a row that showed one before
        for (AdTDBean bean : Arrays.asList(td("t", "a", "b"), td("t"), td("t", (String[]) null))) {
            h.setData(td("t", "x", "y", "z"));
            h.setData(td("t", "x"));
            h.setData(bean);
            assertEquals(View.GONE, h.ll_right.getVisibility());
            assertEquals(View.GONE, h.ll_image.getVisibility());
        }
    }

    @Test
    public void csjDownloadRowShowsAdAndDrivesItsDownload() {
        AdCSJLargePicHolder h = new AdCSJLargePicHolder(parent);
        h.setData(ad("T", "src", INTERACTION_TYPE_DOWNLOAD));
        // Flushes work the bind posted to the main looper before the button text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开始下载", text(h.btn_listitem_creative));
        assertEquals("T", text(h.tv_listitem_ad_title));
        assertEquals("T-desc", text(h.tv_listitem_ad_desc));
        assertEquals("src", text(h.tv_listitem_ad_source));
        assertEquals(View.VISIBLE, h.btn_listitem_stop.getVisibility());
        assertEquals(View.VISIBLE, h.btn_listitem_remove.getVisibility());

        h.btn_listitem_creative.performClick();
        assertEquals("下载中 0%", text(h.btn_listitem_creative));
        // Each stop click switches between paused and running; remove brings back the initial
        // label.
        h.btn_listitem_stop.performClick();
        assertEquals("下载暂停 0%", text(h.btn_listitem_creative));
        h.btn_listitem_stop.performClick();
        assertEquals("下载中 0%", text(h.btn_listitem_creative));
        h.btn_listitem_remove.performClick();
        assertEquals("开始下载", text(h.btn_listitem_creative));
    }

    @Test
    public void creativeButtonFollowsInteractionType() {
        AdCSJLargePicHolder h = new AdCSJLargePicHolder(parent);
        // 0 matches no interaction constant; the null label marks that the creative button must be
        // hidden.
        int[] types = {INTERACTION_TYPE_BROWSER, INTERACTION_TYPE_LANDING_PAGE, INTERACTION_TYPE_DIAL, 0};
        String[] labels = {"查看详情", "查看详情", "立即拨打", null};
        for (int i = 0; i < types.length; i++) {
            // Binding a download ad first makes stop and remove visible, so the next bind has to
            // hide them again.
            h.setData(ad("D", "src", INTERACTION_TYPE_DOWNLOAD));
            // A null source falls back to the fixed "广告来源" label.
            h.setData(ad("T", null, types[i]));
            assertEquals("广告来源", text(h.tv_listitem_ad_source));
            assertEquals(View.GONE, h.btn_listitem_stop.getVisibility());
            assertEquals(View.GONE, h.btn_listitem_remove.getVisibility());
            assertEquals(labels[i] == null ? View.GONE : View.VISIBLE, h.btn_listitem_creative.getVisibility());
            if (labels[i] != null) assertEquals(labels[i], text(h.btn_listitem_creative));
        }
    }

    @Test
    public void downloadStateReachesButtonOnlyFromTheRowsCurrentListener() {
        AdCSJLargePicHolder h = new AdCSJLargePicHolder(parent);
        h.setData(ad("A", "src", INTERACTION_TYPE_DOWNLOAD));
        // AppPrefs maps each holder to the download listener of its latest bind; this fetches the
        // one set up for ad "A".
        TTAppDownloadListener first = AppPrefs.getInstance(act).getDownloadListeners().get(h);
        // Arguments are total bytes, then current bytes: 100 of 400 shows 25%.
        first.onDownloadActive(400, 100, "a.apk", "A");
        assertEquals("下载中 25%", text(h.btn_listitem_creative));
        // A total of 0 shows 0% instead of failing on the division.
        first.onDownloadPaused(0, 5, "a.apk", "A");
        assertEquals("下载暂停 0%", text(h.btn_listitem_creative));

        TTFeedAd old = ad("B", "src", INTERACTION_TYPE_DOWNLOAD);
        h.setData(old);
        h.btn_listitem_creative.performClick();
        // recycled to another download ad: it shows its own state, and no older ad's
        h.setData(ad("D", "src", INTERACTION_TYPE_DOWNLOAD));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("开始下载", text(h.btn_listitem_creative));
        h.btn_listitem_creative.performClick();
        // Cancelling the old ad "B", whose download was started, must not reset the label of "D",
        // the ad now bound.
        old.getDownloadStatusController().cancelDownload();
        // The listener from the first bind is stale: its 25% report is ignored and the label stays
        // at D's 0%.
        first.onDownloadActive(400, 100, "a.apk", "A");
        assertEquals("下载中 0%", text(h.btn_listitem_creative));
    }

    @Test
    public void groupShowsItsThreeImagesOnlyWhenThreeAreValid() {
        AdCSJGroupPicHolder h = new AdCSJGroupPicHolder(parent);
        h.setData(ad("G", "src", INTERACTION_TYPE_BROWSER, "1", "2"));
        assertEquals("G", text(h.tv_listitem_ad_title));
        // With only two images, none of the three views is given an address.
        assertArrayEquals(new Object[3], new Object[] {loaded(h.iv_listitem_image1), loaded(h.iv_listitem_image2), loaded(h.iv_listitem_image3)});

        h.setData(ad("G", "src", INTERACTION_TYPE_BROWSER, "1", "", "3", "4"));
        // With four images, each view takes the image at its own index; the empty second one
        // leaves image2 unloaded.
        assertArrayEquals(new Object[] {U + "1", null, U + "3"},
                new Object[] {loaded(h.iv_listitem_image1), loaded(h.iv_listitem_image2), loaded(h.iv_listitem_image3)});
        h.setData(ad("G", "src", INTERACTION_TYPE_BROWSER, "4", "5", "6"));
        assertArrayEquals(new Object[] {U + "4", U + "5", U + "6"},
                new Object[] {loaded(h.iv_listitem_image1), loaded(h.iv_listitem_image2), loaded(h.iv_listitem_image3)});
    }

    @Test
    public void largeAndSmallShowTheirFirstValidImage() {
        AdCSJLargePicHolder large = new AdCSJLargePicHolder(parent);
        large.setData(ad("L", "src", INTERACTION_TYPE_BROWSER, "1", "2"));
        // The large row shows image "1" from the list ("1", "2").
        assertEquals(U + "1", loaded(large.iv_listitem_image));

        AdCSJSmallPicHolder small = new AdCSJSmallPicHolder(parent);
        small.setData(ad("S", "src", INTERACTION_TYPE_BROWSER, "", "2"));
        // The small row looks only at the first image; an empty first one leaves it unloaded, and
        // "2" is not used.
        assertNull(loaded(small.iv_listitem_image));
        small.setData(ad("S", "src", INTERACTION_TYPE_BROWSER, "3", "4"));
        assertEquals(U + "3", loaded(small.iv_listitem_image));
        assertEquals("S", text(small.tv_listitem_ad_title));
        // The small row's layout has no source view at all.
        assertNull(small.itemView.findViewById(R.id.tv_listitem_ad_source));
    }

    @Test
    public void videoRowPlacesTheAdsViewInItsFrame() {
        AdCSJVideoHolder h = new AdCSJVideoHolder(parent);
        for (String title : new String[] {"V1", "V2"}) {
            TTFeedAd ad = ad(title, "src", INTERACTION_TYPE_BROWSER);
            h.setData(ad);
            assertEquals(title, text(h.tv_listitem_ad_title));
            // A single child after each bind shows that the earlier ad's view is removed before
            // the new one is added.
            assertEquals(1, h.iv_listitem_video.getChildCount());
            assertSame(ad.getAdView(), h.iv_listitem_video.getChildAt(0));
        }
    }
}
