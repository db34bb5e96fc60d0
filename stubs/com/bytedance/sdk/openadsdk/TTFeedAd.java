/*
 * Plays the CSJ SDK's feed ad with no network: its texts and images are the ones handed in, the
 * logo is drawn here, and the app download fetches nothing. The real SDK loads its ads and
 * downloads real packages.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for a CSJ feed ad, which the SDK's feed request would deliver: a plain placeholder ad
 * built from its texts and images. It plays the SDK's part when its registered views are clicked:
 * it reports the click, and a creative click on a download ad starts the app download, which the
 * download controller pauses, resumes or cancels. A download listener hears the download's current
 * state on the main thread once it is set, and each change after that. It never clicks by itself.
 */
public class TTFeedAd implements TTNativeAd {
    /**
     * The same 4 MiB size is reported for every download, and the current bytes stay 0. The real
     * SDK reports the package's actual size and progress.
     */
    static final long APP_BYTES = 4 * 1024 * 1024;
    private final Context context;
    private final String title;
    private final String description;
    private final String source;
    private final int interactionType;
    private final List<TTImage> imageList;
    private TTAppDownloadListener downloadListener;
    private VideoAdListener videoAdListener;
    private View adView;
    private Activity downloadActivity;
    private final Download download = new Download();

    public TTFeedAd(Context context, String title, String description, String source, int interactionType,
                    List<TTImage> imageList) {
        this.context = context;
        this.title = title;
        this.description = description;
        this.source = source;
        this.interactionType = interactionType;
        this.imageList = imageList;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getSource() {
        return source;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public List<TTImage> getImageList() {
        return imageList;
    }

    public Bitmap getAdLogo() {
        // This is a plain orange 24×24 square, not the platform logo image the SDK returns.
        Bitmap logo = Bitmap.createBitmap(24, 24, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.rgb(255, 87, 34));
        return logo;
    }

    public void setActivityForDownloadApp(Activity activity) {
        downloadActivity = activity;
    }

    public void setDownloadListener(final TTAppDownloadListener listener) {
        downloadListener = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                download.tell(listener);
            }
        });
    }

    public DownloadStatusController getDownloadStatusController() {
        return download;
    }

    public void setVideoAdListener(VideoAdListener listener) {
        videoAdListener = listener;
        // The video is reported as loaded at once, on the caller's thread, although no video is
        // loaded.
        listener.onVideoLoad(this);
    }

    /**
     * The placeholder video: a tap starts its playback.
     */
    public View getAdView() {
        if (adView == null) {
            TextView video = new TextView(context);
            video.setText("视频广告");
            video.setTextColor(Color.WHITE);
            video.setBackgroundColor(Color.BLACK);
            video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (videoAdListener != null) {
                        videoAdListener.onVideoAdStartPlay(TTFeedAd.this);
                    }
                }
            });
            adView = video;
        }
        return adView;
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener listener) {
        for (View view : clickViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdClicked(v, TTFeedAd.this);
                }
            });
        }
        for (View view : creativeViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onAdCreativeClick(v, TTFeedAd.this);
                    if (interactionType == TTAdConstant.INTERACTION_TYPE_DOWNLOAD && download.state == Download.IDLE) {
                        download.start();
                    }
                }
            });
        }
        listener.onAdShow(this);
    }

    /**
     * The advertised app's download: it runs, pauses and is cancelled as it is told; nothing is
     * fetched, so no bytes arrive.
     */
    private class Download implements DownloadStatusController {
        static final int IDLE = 0;
        static final int ACTIVE = 1;
        static final int PAUSED = 2;
        int state = IDLE;

        void start() {
            state = ACTIVE;
            report();
        }

        @Override
        public void changeDownloadStatus() {
            if (state == ACTIVE) {
                state = PAUSED;
            } else if (state == PAUSED) {
                state = ACTIVE;
            } else {
                return;
            }
            report();
        }

        @Override
        public void cancelDownload() {
            if (state == IDLE) {
                return;
            }
            state = IDLE;
            TTGlobalAppDownloadListener global = TTAdSdk.globalDownloadListener();
            if (global != null) {
                global.onDownloadCanceled(title);
            }
            tell(downloadListener);
        }

        private void report() {
            TTGlobalAppDownloadListener global = TTAdSdk.globalDownloadListener();
            if (global != null && state == ACTIVE) {
                global.onDownloadActive(title, APP_BYTES, 0);
            } else if (global != null) {
                global.onDownloadPaused(title, APP_BYTES, 0);
            }
            tell(downloadListener);
        }

        /**
         * Tells one ad listener the download's state.
         */
        void tell(TTAppDownloadListener listener) {
            if (listener == null) {
                return;
            }
            if (state == IDLE) {
                listener.onIdle();
            } else if (state == ACTIVE) {
                listener.onDownloadActive(APP_BYTES, 0, title + ".apk", title);
            } else {
                listener.onDownloadPaused(APP_BYTES, 0, title + ".apk", title);
            }
        }
    }

    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoAdStartPlay(TTFeedAd ad);
    }
}
