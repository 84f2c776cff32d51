/*
 * zbeautyengine.c - a small open stand-in for the closed-source beauty engine
 * library libzbeautyengine.so that com.seltatro.beautyengine.BeautyEngine loads.
 * It exports the same JNI natives with simple, predictable image effects:
 *
 *   retouch   (0..100)  3x3 box blur of the luma, mixed in by ratio/100
 *   whitening (0..100)  Y += (255 - Y) * ratio / 200   (brightens)
 *   contrast  (0..100)  Y  = 128 + (Y - 128) * (100 + ratio) / 100
 *   filter id           0 none, 1 warm, 2 cool, 3 mono, 4 bright tone curve;
 *                       any other id acts as 0
 *
 * All ratios 0 and filter 0 leave the image unchanged. Out-of-range ratios are
 * clamped to 0..100. A handle of 0 makes every call do nothing.
 * RTBeauty works in place on an NV21 frame (luma plane, then interleaved VU);
 * RTBeautyBitmap works on a Bitmap through getPixels/setPixels.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>
#include <string.h>

typedef struct {
    int retouch, whitening, filter, contrast;
} Beauty;

static int clampi(int v, int lo, int hi) { return v < lo ? lo : v > hi ? hi : v; }
static Beauty *from_handle(jlong h) { return (Beauty *)(intptr_t)h; }

static int is_identity(const Beauty *b)
{
    return b->retouch == 0 && b->whitening == 0 && b->contrast == 0 &&
           (b->filter < 1 || b->filter > 4);
}

/* Luma curve for whitening, contrast and the tone part of the filter. */
static void build_lut(const Beauty *b, unsigned char lut[256])
{
    for (int i = 0; i < 256; i++) {
        int y = i;
        y += (255 - y) * b->whitening / 200;
        y = 128 + (y - 128) * (100 + b->contrast) / 100;
        y = clampi(y, 0, 255);
        if (b->filter == 4)  /* bright: lifts midtones, keeps 0 and 255 */
            y += y * (255 - y) / 510;
        lut[i] = (unsigned char)clampi(y, 0, 255);
    }
}

/* Chroma shift of the filter: du for U (Cb, blue), dv for V (Cr, red). */
static void filter_shift(int filter, int *du, int *dv)
{
    *du = *dv = 0;
    if (filter == 1) { *du = -8; *dv = 10; }      /* warm */
    else if (filter == 2) { *du = 10; *dv = -8; } /* cool */
}

/* Applies retouch and the luma curve to a w*h luma plane with row stride. */
static void process_luma(const Beauty *b, unsigned char *y, int w, int h, int stride)
{
    unsigned char lut[256];
    unsigned char *src = NULL;
    build_lut(b, lut);
    if (b->retouch > 0 && (src = malloc((size_t)w * h)) != NULL)
        for (int r = 0; r < h; r++) memcpy(src + (size_t)r * w, y + (size_t)r * stride, w);
    for (int r = 0; r < h; r++) {
        unsigned char *row = y + (size_t)r * stride;
        for (int c = 0; c < w; c++) {
            int v = row[c];
            if (src) {
                int sum = 0;
                for (int dr = -1; dr <= 1; dr++)
                    for (int dc = -1; dc <= 1; dc++)
                        sum += src[(size_t)clampi(r + dr, 0, h - 1) * w + clampi(c + dc, 0, w - 1)];
                int blur = (sum + 4) / 9;
                v += (blur - v) * b->retouch / 100;
            }
            row[c] = lut[v];
        }
    }
    free(src);
}

JNIEXPORT jlong JNICALL Java_com_seltatro_beautyengine_BeautyEngine_Init(JNIEnv *env, jclass cls)
{
    (void)env; (void)cls;
    Beauty *b = calloc(1, sizeof *b);
    return (jlong)(intptr_t)b;
}

JNIEXPORT void JNICALL Java_com_seltatro_beautyengine_BeautyEngine_Uninit(JNIEnv *env, jclass cls, jlong h)
{
    (void)env; (void)cls;
    free(from_handle(h));
}

#define SETTER(NAME, FIELD, LO, HI)                                                       \
    JNIEXPORT void JNICALL Java_com_seltatro_beautyengine_BeautyEngine_##NAME(             \
        JNIEnv *env, jclass cls, jint v, jlong h)                                          \
    {                                                                                      \
        (void)env; (void)cls;                                                              \
        if (h) from_handle(h)->FIELD = clampi(v, LO, HI);                                  \
    }
SETTER(SetRetouchRatio, retouch, 0, 100)
SETTER(SetWhitingRatio, whitening, 0, 100)
SETTER(SetContrastRatio, contrast, 0, 100)
SETTER(SetFilterID, filter, -1, 1000)

/* NV21 frame in place; stride is the luma row stride (< width means width).
 * pixFormat is accepted but ignored: the chroma is taken as NV21 (V then U). */
JNIEXPORT jint JNICALL Java_com_seltatro_beautyengine_BeautyEngine_RTBeauty(
    JNIEnv *env, jclass cls, jbyteArray data, jint w, jint h, jint stride, jint fmt, jlong hd)
{
    (void)cls; (void)fmt;
    Beauty *b = from_handle(hd);
    if (!b || !data || w <= 0 || h <= 0) return -1;
    if (stride < w) stride = w;
    jsize len = (*env)->GetArrayLength(env, data);
    if ((jlong)stride * (h - 1) + w > len) return -1;
    if (is_identity(b)) return 0;
    jbyte *buf = (*env)->GetByteArrayElements(env, data, NULL);
    if (!buf) return -1;
    unsigned char *p = (unsigned char *)buf;
    process_luma(b, p, w, h, stride);
    int du, dv;
    filter_shift(b->filter, &du, &dv);
    if (du || dv || b->filter == 3) {
        for (int r = 0; r < (h + 1) / 2; r++) {
            jlong off = (jlong)stride * h + (jlong)stride * r;
            int n = (w + 1) / 2 * 2;
            if (off + n > len) break;
            unsigned char *vu = p + off;
            for (int c = 0; c < n; c += 2) {
                vu[c] = b->filter == 3 ? 128 : (unsigned char)clampi(vu[c] + dv, 0, 255);
                vu[c + 1] = b->filter == 3 ? 128 : (unsigned char)clampi(vu[c + 1] + du, 0, 255);
            }
        }
    }
    (*env)->ReleaseByteArrayElements(env, data, buf, 0);
    return 0;
}

/* Bitmap: luma Y (BT.601) of each ARGB pixel goes through the same steps; the
 * change of Y is added to R, G and B, so gray levels shift while hue stays. */
JNIEXPORT jint JNICALL Java_com_seltatro_beautyengine_BeautyEngine_RTBeautyBitmap(
    JNIEnv *env, jclass cls, jobject bitmap, jlong hd)
{
    (void)cls;
    Beauty *b = from_handle(hd);
    if (!b || !bitmap) return -1;
    jclass bc = (*env)->GetObjectClass(env, bitmap);
    jmethodID gw = (*env)->GetMethodID(env, bc, "getWidth", "()I");
    jmethodID gh = (*env)->GetMethodID(env, bc, "getHeight", "()I");
    jmethodID mut = (*env)->GetMethodID(env, bc, "isMutable", "()Z");
    jmethodID gp = (*env)->GetMethodID(env, bc, "getPixels", "([IIIIIII)V");
    jmethodID sp = (*env)->GetMethodID(env, bc, "setPixels", "([IIIIIII)V");
    if (!gw || !gh || !mut || !gp || !sp) return -1;  /* NoSuchMethodError pending */
    jint w = (*env)->CallIntMethod(env, bitmap, gw);
    if ((*env)->ExceptionCheck(env)) return -1;
    jint h = (*env)->CallIntMethod(env, bitmap, gh);
    if ((*env)->ExceptionCheck(env) || w <= 0 || h <= 0) return -1;
    jboolean m = (*env)->CallBooleanMethod(env, bitmap, mut);
    if ((*env)->ExceptionCheck(env)) return -1;
    if (!m) return -2;  /* immutable: left alone */
    if (is_identity(b)) return 0;
    if ((jlong)w * h > 0x7fffffff) return -1;
    jintArray arr = (*env)->NewIntArray(env, w * h);
    if (!arr) return -1;
    (*env)->CallVoidMethod(env, bitmap, gp, arr, 0, w, 0, 0, w, h);
    if ((*env)->ExceptionCheck(env)) return -1;
    unsigned char *y = malloc((size_t)w * h);
    jint *px = (*env)->GetIntArrayElements(env, arr, NULL);
    if (!y || !px) {
        free(y);
        if (px) (*env)->ReleaseIntArrayElements(env, arr, px, JNI_ABORT);
        return -1;
    }
    size_t n = (size_t)w * h;
    for (size_t i = 0; i < n; i++) {
        uint32_t c = (uint32_t)px[i];
        y[i] = (unsigned char)((77 * ((c >> 16) & 255) + 150 * ((c >> 8) & 255) + 29 * (c & 255) + 128) >> 8);
    }
    unsigned char *y0 = malloc(n);
    if (y0) memcpy(y0, y, n);
    process_luma(b, y, w, h, w);
    int du, dv;
    filter_shift(b->filter, &du, &dv);
    for (size_t i = 0; y0 && i < n; i++) {
        uint32_t c = (uint32_t)px[i];
        int d = y[i] - y0[i];
        int R = (c >> 16) & 255, G = (c >> 8) & 255, B = c & 255;
        if (b->filter == 3) R = G = B = y0[i];
        R = clampi(R + d + dv, 0, 255);
        G = clampi(G + d, 0, 255);
        B = clampi(B + d + du, 0, 255);
        px[i] = (jint)((c & 0xff000000u) | (uint32_t)R << 16 | (uint32_t)G << 8 | (uint32_t)B);
    }
    (*env)->ReleaseIntArrayElements(env, arr, px, y0 ? 0 : JNI_ABORT);
    free(y);
    free(y0);
    if (!y0) return -1;
    (*env)->CallVoidMethod(env, bitmap, sp, arr, 0, w, 0, 0, w, h);
    (*env)->DeleteLocalRef(env, arr);
    return (*env)->ExceptionCheck(env) ? -1 : 0;
}
