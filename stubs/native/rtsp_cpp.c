/*
 * Stand-in for the native library rtsp_cpp behind com.dravilio.videodemo.client.CppRtspClientJni,
 * which is not part of this project. It implements the four natives and hands the RTSP, RTP and
 * H.264 work to FFmpeg's libavformat: it connects over TCP, reads the H.264 stream, and calls back
 * jniOnConnecting, jniOnConnected, jniOnVideoNalUnit, jniOnStreamInfo, jniOnStats, jniOnFailed and
 * jniOnDisconnected with what it measures from the stream. Rendering into the Surface is a renderer
 * and is not rebuilt: the surface and enableOutput are ignored.
 */
#include <jni.h>
#include <pthread.h>
#include <stdlib.h>
#include <string.h>

#include <libavcodec/avcodec.h>
#include <libavformat/avformat.h>
#include <libavutil/time.h>

#define KEY_WAIT_LIMIT_US 5000000

typedef struct {
    char *url;
    volatile int stop;
    int started, joined, destroyed;
    pthread_t thread;
    JavaVM *vm;
    jobject cb;
} Client;

static char *dup_utf(JNIEnv *env, jstring s) {
    if (!s) return strdup("");
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    char *r = strdup(c);
    (*env)->ReleaseStringUTFChars(env, s, c);
    return r;
}

/* Percent-encodes all but RFC 3986 unreserved characters. */
static void pct_encode(const char *in, char *out) {
    static const char hex[] = "0123456789ABCDEF";
    for (; *in; in++) {
        unsigned char ch = (unsigned char) *in;
        if ((ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') || (ch >= '0' && ch <= '9') ||
            strchr("-._~", ch)) {
            *out++ = ch;
        } else {
            *out++ = '%';
            *out++ = hex[ch >> 4];
            *out++ = hex[ch & 15];
        }
    }
    *out = 0;
}

/* rtsp://host/path with user and pass becomes rtsp://user:pass@host/path. */
static char *url_with_credentials(const char *url, const char *user, const char *pass) {
    const char *host = strstr(url, "://");
    size_t n = strlen(url) + 3 * (strlen(user) + strlen(pass)) + 3;
    char *r = malloc(n);
    if (!*user || !host) {
        strcpy(r, url);
        return r;
    }
    host += 3;
    memcpy(r, url, host - url);
    char *p = r + (host - url);
    pct_encode(user, p);
    p += strlen(p);
    if (*pass) {
        *p++ = ':';
        pct_encode(pass, p);
        p += strlen(p);
    }
    *p++ = '@';
    strcpy(p, host);
    return r;
}

static int interrupted(void *opaque) {
    return ((Client *) opaque)->stop;
}

typedef struct {
    JNIEnv *env;
    jobject cb;
    jmethodID connecting, connected, disconnected, failed, nal, stats, info;
} Callbacks;

static void call_string(Callbacks *k, jmethodID m, const char *s) {
    jstring js = (*k->env)->NewStringUTF(k->env, s);
    (*k->env)->CallVoidMethod(k->env, k->cb, m, js);
    (*k->env)->DeleteLocalRef(k->env, js);
}

/* Calls back once for each Annex-B NAL unit of the packet, all sharing one Java array. */
static void report_nal_units(Callbacks *k, const AVPacket *pkt, jlong pts_ns, int *sps_profile,
                             int *sps_level) {
    JNIEnv *env = k->env;
    jbyteArray arr = (*env)->NewByteArray(env, pkt->size);
    (*env)->SetByteArrayRegion(env, arr, 0, pkt->size, (const jbyte *) pkt->data);
    int i = 0, start = -1;
    while (i <= pkt->size) {
        int sc = 0;
        if (i + 3 <= pkt->size && pkt->data[i] == 0 && pkt->data[i + 1] == 0 && pkt->data[i + 2] == 1) sc = 3;
        else if (i + 4 <= pkt->size && pkt->data[i] == 0 && pkt->data[i + 1] == 0 && pkt->data[i + 2] == 0 &&
                 pkt->data[i + 3] == 1) sc = 4;
        if (sc || i == pkt->size) {
            if (start >= 0 && i > start) {
                if ((pkt->data[start] & 0x1f) == 7 && i - start >= 4) {
                    *sps_profile = pkt->data[start + 1];
                    *sps_level = pkt->data[start + 3];
                }
                (*env)->CallVoidMethod(env, k->cb, k->nal, arr, start, i - start, pts_ns);
            }
            if (i == pkt->size) break;
            i += sc;
            start = i;
        } else {
            i++;
        }
    }
    (*env)->DeleteLocalRef(env, arr);
}

static void run_stream(Client *c, Callbacks *k, const char *url) {
    JNIEnv *env = k->env;
    AVFormatContext *fmt = avformat_alloc_context();
    AVDictionary *opts = NULL;
    char err[256];
    fmt->interrupt_callback.callback = interrupted;
    fmt->interrupt_callback.opaque = c;
    av_dict_set(&opts, "rtsp_transport", "tcp", 0);
    av_dict_set(&opts, "timeout", "5000000", 0);

    (*env)->CallVoidMethod(env, k->cb, k->connecting);
    int ret = avformat_open_input(&fmt, url, NULL, &opts);
    av_dict_free(&opts);
    if (ret >= 0) ret = avformat_find_stream_info(fmt, NULL);
    int vs = ret >= 0 ? av_find_best_stream(fmt, AVMEDIA_TYPE_VIDEO, -1, -1, NULL, 0) : ret;
    if (vs < 0) {
        if (!c->stop) {
            av_strerror(vs, err, sizeof err);
            call_string(k, k->failed, err);
        }
        avformat_close_input(&fmt);
        return;
    }
    AVStream *st = fmt->streams[vs];
    call_string(k, k->connected, avcodec_get_name(st->codecpar->codec_id));

    /* Measured from the stream: frame timestamps, key frames and the SPS. */
    int64_t first_pts = AV_NOPTS_VALUE, last_pts = AV_NOPTS_VALUE;
    int frames = 0, since_key = -1, gop = 0;
    double min_delta = 0, max_delta = 0;
    /* Profile and level as libavformat read them from the SPS, until one comes in band. */
    int profile = st->codecpar->profile & 0xff, level = st->codecpar->level;
    /* Per second: packets and corrupt packets; in all: timestamp jumps and key-frame waits. */
    int packets = 0, corrupt = 0, discontinuities = 0, key_reqs = 1, key_fails = 0;
    int waiting_key = 1, wait_failed = 0;
    int64_t wait_since = av_gettime_relative(), next_report = wait_since + 1000000;
    const char *reason = "waiting for key frame";
    AVPacket *pkt = av_packet_alloc();

    while (!c->stop) {
        ret = av_read_frame(fmt, pkt);
        if (ret < 0) break;
        if (pkt->stream_index == vs) {
            int64_t now = av_gettime_relative();
            int64_t pts = pkt->pts != AV_NOPTS_VALUE ? pkt->pts : pkt->dts;
            packets++;
            if (pkt->flags & AV_PKT_FLAG_CORRUPT) {
                corrupt++;
                reason = "corrupt packet";
            }
            if (pts != AV_NOPTS_VALUE && last_pts != AV_NOPTS_VALUE) {
                double delta = (pts - last_pts) * av_q2d(st->time_base) * 1000.0;
                double avg = frames > 1 ? (last_pts - first_pts) * av_q2d(st->time_base) * 1000.0 / (frames - 1) : delta;
                if (delta <= 0 || (frames > 2 && delta > 2 * avg)) {
                    discontinuities++;
                    reason = "timestamp jump";
                    if (!waiting_key) {
                        waiting_key = 1;
                        wait_failed = 0;
                        wait_since = now;
                        key_reqs++;
                    }
                } else {
                    if (!min_delta || delta < min_delta) min_delta = delta;
                    if (delta > max_delta) max_delta = delta;
                }
            }
            if (pts != AV_NOPTS_VALUE) {
                if (first_pts == AV_NOPTS_VALUE) first_pts = pts;
                last_pts = pts;
                frames++;
            }
            if (pkt->flags & AV_PKT_FLAG_KEY) {
                if (since_key >= 0) gop = since_key + 1;
                since_key = 0;
                waiting_key = 0;
            } else if (since_key >= 0) {
                since_key++;
            }
            if (waiting_key && !wait_failed && now - wait_since > KEY_WAIT_LIMIT_US) {
                key_fails++;
                wait_failed = 1;
                reason = "no key frame in time";
            }
            report_nal_units(k, pkt, pts == AV_NOPTS_VALUE ? 0 :
                             av_rescale_q(pts, st->time_base, (AVRational) {1, 1000000000}),
                             &profile, &level);
            if (now >= next_report) {
                next_report = now + 1000000;
                if (frames > 1) {
                    double span = (last_pts - first_pts) * av_q2d(st->time_base);
                    double fps = span > 0 ? (frames - 1) / span : 0;
                    double avg_ms = fps > 0 ? 1000.0 / fps : 0;
                    jboolean vfr = max_delta - min_delta > 0.1 * avg_ms;
                    (*env)->CallVoidMethod(env, k->cb, k->info, (jfloat) fps, (jfloat) avg_ms, gop,
                                           st->codecpar->width, st->codecpar->height, vfr,
                                           profile, level);
                }
                jstring js = (*env)->NewStringUTF(env, reason);
                (*env)->CallVoidMethod(env, k->cb, k->stats, packets ? corrupt * 100 / packets : 0,
                                       discontinuities, key_reqs, key_fails, js);
                (*env)->DeleteLocalRef(env, js);
                packets = corrupt = 0;
            }
        }
        av_packet_unref(pkt);
    }
    if (ret < 0 && ret != AVERROR_EOF && !c->stop) {
        av_strerror(ret, err, sizeof err);
        call_string(k, k->failed, err);
    }
    av_packet_free(&pkt);
    avformat_close_input(&fmt);
}

static void *client_thread(void *arg) {
    Client *c = arg;
    JNIEnv *env;
    (*c->vm)->AttachCurrentThread(c->vm, (void **) &env, NULL);
    jclass cls = (*env)->GetObjectClass(env, c->cb);
    Callbacks k = {
        env, c->cb,
        (*env)->GetMethodID(env, cls, "jniOnConnecting", "()V"),
        (*env)->GetMethodID(env, cls, "jniOnConnected", "(Ljava/lang/String;)V"),
        (*env)->GetMethodID(env, cls, "jniOnDisconnected", "()V"),
        (*env)->GetMethodID(env, cls, "jniOnFailed", "(Ljava/lang/String;)V"),
        (*env)->GetMethodID(env, cls, "jniOnVideoNalUnit", "([BIIJ)V"),
        (*env)->GetMethodID(env, cls, "jniOnStats", "(IIIILjava/lang/String;)V"),
        (*env)->GetMethodID(env, cls, "jniOnStreamInfo", "(FFIIIZII)V"),
    };
    run_stream(c, &k, c->url);
    (*env)->CallVoidMethod(env, c->cb, k.disconnected);
    (*env)->DeleteLocalRef(env, cls);
    JavaVM *vm = c->vm;
    /* jniOnDisconnected may have destroyed this client from this very thread. */
    if (c->destroyed) {
        (*env)->DeleteGlobalRef(env, c->cb);
        free(c->url);
        free(c);
    }
    (*vm)->DetachCurrentThread(vm);
    return NULL;
}

JNIEXPORT jlong JNICALL
Java_com_dravilio_videodemo_client_CppRtspClientJni_nativeCreate(JNIEnv *env, jclass cls, jstring url,
                                                                 jstring user, jstring pass) {
    Client *c = calloc(1, sizeof(Client));
    char *u = dup_utf(env, url), *n = dup_utf(env, user), *p = dup_utf(env, pass);
    c->url = url_with_credentials(u, n, p);
    free(u);
    free(n);
    free(p);
    (*env)->GetJavaVM(env, &c->vm);
    return (jlong) (intptr_t) c;
}

JNIEXPORT void JNICALL
Java_com_dravilio_videodemo_client_CppRtspClientJni_nativeStartAsync(JNIEnv *env, jclass cls, jlong handle,
                                                                     jobject cb, jobject surface,
                                                                     jboolean enable_output) {
    Client *c = (Client *) (intptr_t) handle;
    if (!c || c->started) return;
    c->cb = (*env)->NewGlobalRef(env, cb);
    c->started = pthread_create(&c->thread, NULL, client_thread, c) == 0;
}

JNIEXPORT void JNICALL
Java_com_dravilio_videodemo_client_CppRtspClientJni_nativeStop(JNIEnv *env, jclass cls, jlong handle) {
    Client *c = (Client *) (intptr_t) handle;
    if (!c) return;
    c->stop = 1;
    if (c->started && !c->joined && !pthread_equal(c->thread, pthread_self())) {
        pthread_join(c->thread, NULL);
        c->joined = 1;
    }
}

JNIEXPORT void JNICALL
Java_com_dravilio_videodemo_client_CppRtspClientJni_nativeDestroy(JNIEnv *env, jclass cls, jlong handle) {
    Client *c = (Client *) (intptr_t) handle;
    if (!c) return;
    if (c->started && !c->joined && pthread_equal(c->thread, pthread_self())) {
        /* Called from the client's own callback: the thread frees the client when it ends. */
        pthread_detach(c->thread);
        c->destroyed = 1;
        return;
    }
    Java_com_dravilio_videodemo_client_CppRtspClientJni_nativeStop(env, cls, handle);
    if (c->cb) (*env)->DeleteGlobalRef(env, c->cb);
    free(c->url);
    free(c);
}
