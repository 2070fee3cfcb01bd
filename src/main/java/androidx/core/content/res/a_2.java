package androidx.core.content.res;

// Runs one deferred static call, chosen by n, with o as the target and p as the argument
public final class a_2 implements java.lang.Runnable {
    public final int n;
    public final java.lang.Object o;
    public final java.lang.Object p;

    /**
     * The kind must match the types that run casts o and p to. A mismatch only throws
     * ClassCastException later, when run executes, not here.
     */
    public a_2(final int kind, final java.lang.Object argument0, final java.lang.Object argument1)
    {
        this.n = kind;
        o = argument0;
        this.p = argument1;
    }

    @Override
    public final void run()
    {
        // Kinds 0 to 19 are matched exactly. Every other value, including negatives, reaches the
        // default branch and casts o to PreRenderController.
        switch (n)
        {
            case 0:
            {
                // Casting null succeeds, so a null o or p is passed through unchanged to the
                // static call.
                final var target = (androidx.core.content.res.ResourcesCompat.FontCallback) this.o;
                androidx.core.content.res.ResourcesCompat.FontCallback.a(target, (android.graphics.Typeface) p);
                return;
            }
            case 1:
            {
                final var target = (androidx.lifecycle.DispatchQueue) this.o;
                androidx.lifecycle.DispatchQueue.a(target, (java.lang.Runnable)p);
                return;
            }
            case 2:
            {
                final var target = (androidx.media3.common.SimpleBasePlayer) this.o;
                androidx.media3.common.SimpleBasePlayer.p(target,(com.google.common.util.concurrent.ListenableFuture) p);
                return;
            }
            case 3:
            {
                // Here o is a Context and p a ConditionVariable, passed in that order to a static
                // method of a third class.
                final var target = (android.content.Context) this.o;
                final var param = (androidx.media3.common.util.ConditionVariable) p;
                androidx.media3.common.audio.AudioManagerCompat.a(target, param);
                return;
            }
            case 4:
            {
                // Kinds 4 to 8 share this target type. They differ only in the metrics event type
                // carried by p and the static method that receives it.
                final var target = (androidx.media3.exoplayer.analytics.MediaMetricsListener) this.o;
                androidx.media3.exoplayer.analytics.MediaMetricsListener.d(target,(android.media.metrics.TrackChangeEvent) p);
                return;
            }
            case 5:
            {
                final var target = (androidx.media3.exoplayer.analytics.MediaMetricsListener) this.o;
                androidx.media3.exoplayer.analytics.MediaMetricsListener.c(target,(android.media.metrics.NetworkEvent) p);
                return;
            }
            case 6:
            {
                final var target = (androidx.media3.exoplayer.analytics.MediaMetricsListener) this.o;
                androidx.media3.exoplayer.analytics.MediaMetricsListener.a(target,(android.media.metrics.PlaybackErrorEvent) p);
                return;
            }
            case 7:
            {
                final var target = (androidx.media3.exoplayer.analytics.MediaMetricsListener) this.o;
                androidx.media3.exoplayer.analytics.MediaMetricsListener.b(target,(android.media.metrics.PlaybackMetrics) p);
                return;
            }
            case 8:
            {
                final var target = (androidx.media3.exoplayer.analytics.MediaMetricsListener) this.o;
                androidx.media3.exoplayer.analytics.MediaMetricsListener.e(target,(android.media.metrics.PlaybackStateEvent) p);
                return;
            }
            case 9:
            {
                final var target = (androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher) this.o;
                androidx.media3.exoplayer.audio.AudioRendererEventListener.EventDispatcher.l(target,(java.lang.String) p);
                return;
            }
            case 10:
            {
                // The target is cast to AudioSink.Listener, but the static method is on
                // DefaultAudioSink, not on the listener type.
                final var target = (androidx.media3.exoplayer.audio.AudioSink.Listener) this.o;
                androidx.media3.exoplayer.audio.DefaultAudioSink.a(target,(androidx.media3.exoplayer.audio.AudioSink.AudioTrackConfig) p);
                return;
            }
            case 11:
            {
                final var target = (androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView) this.o;
                androidx.media3.exoplayer.video.spherical.SphericalGLSurfaceView.b(target,(android.graphics.SurfaceTexture) p);
                return;
            }
            case 12:
            {
                final var target = (androidx.profileinstaller.ProfileInstallerInitializer) this.o;
                androidx.profileinstaller.ProfileInstallerInitializer.a(target,(android.content.Context) p);
                return;
            }
            case 13:
            {
                final var target = (com.bytedance.sdk.commonsdk.api.detector_api.IDetectCallback) this.o;
                final var param = (com.bytedance.sdk.djx.proguard3.h.b) p;
                com.bytedance.sdk.djx.proguard3.h.b.b(target,param);
                return;
            }
            case 14:
            {
                // The static method belongs to RemovalListeners, not to the listener's own type. p
                // must be a RemovalNotification.
                final var target = (com.google.common.cache.RemovalListener) this.o;
                final var param = (com.google.common.cache.RemovalNotification) p;
                com.google.common.cache.RemovalListeners.a(target,param);
                return;
            }
            case 15:
            {
                final var target = (com.calbevik.common.base.BaseActivity) this.o;
                com.calbevik.common.base.BaseActivity.handleViewGroup(target,(android.view.ViewGroup) p);
                return;
            }
            case 16:
            {
                final var target = (com.pandora.ttlicense2.loader.LicenseReader.Callback) this.o;
                com.pandora.ttlicense2.loader.LicenseReader.c(target,(com.pandora.ttlicense2.loader.LicenseReader.Request) p);
                return;
            }
            case 17:
            {
                final var target = (com.ss.ttvideoengine.TTVideoEngineImpl) this.o;
                com.ss.ttvideoengine.TTVideoEngineImpl.j(target,(android.view.Surface) p);
                return;
            }
            case 18:
            {
                final var target = (com.ss.ttvideoengine.TTVideoEngineImpl) this.o;
                com.ss.ttvideoengine.TTVideoEngineImpl.k(target,(com.ss.ttvideoengine.SubDesInfoModelProvider) p);
                return;
            }
            case 19:
            {
                final var target = (com.ss.ttvideoengine.log.EventSaver) this.o;
                com.ss.ttvideoengine.log.EventSaver.a(target,(java.lang.String) p);
                return;
            }
            default:
            {
                final var target = (com.ss.ttvideoengine.preRender.PreRenderController) this.o;
                com.ss.ttvideoengine.preRender.PreRenderController.c(target,(com.ss.ttvideoengine.TTVideoEngine) p);
                return;
            }
        }
    }
}
