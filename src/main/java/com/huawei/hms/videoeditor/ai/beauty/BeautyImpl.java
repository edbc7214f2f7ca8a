/*
 * Serves a beauty filter over the remote delegate interface by passing each call to native
 * BeautyJNI routines. One shared instance holds the model folder, which initialize sets, and an
 * isInitialized flag. Before their own native call, detect, push, pop and resize each run native
 * init lazily with the frame's width and height. init does the same and also reports the native
 * buffer node length. A nonzero init status goes back to the caller in place of the frame work,
 * and destroy releases the native side and clears the flag so the next call initialises again.
 */
package com.huawei.hms.videoeditor.ai.beauty;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import com.huawei.hms.videoeditor.ai.beauty.common.BeautyFrameParcel;
import com.huawei.hms.videoeditor.ai.beauty.common.BeautyInitParcel;
import com.huawei.hms.videoeditor.ai.beauty.common.BeautyOptionsParcel;
import com.huawei.hms.videoeditor.ai.beauty.common.BeautyParcel;
import com.huawei.hms.videoeditor.ai.beauty.common.IRemoteBeautyDelegate;
import com.huawei.hms.videoeditor.ai.common.utils.KeepOriginal;
import com.huawei.hms.videoeditor.ai.common.utils.SmartLog;
import com.huawei.hms.videoeditor.ai.loader.IObjectWrapper;
import com.huawei.hms.videoeditor.ai.loader.utils.ObjectWrapper;

import java.util.ArrayList;
import java.util.List;

public class BeautyImpl extends IRemoteBeautyDelegate.Stub {

    /**
     * log提示
     */
    public static final String TAG = "Beauty_BeautyImpl";
    /**
     * beautyJNI
     */
    private BeautyJNI beautyJNI = null;

    /**
     * Context
     */
    private Context mContext = null;

    /**
     * 算法模型路径
     */
    private String folderPath;

    /**
     * 使用模型级别
     */
    private static final int MODEL_LEVEL = 1;

    /**
     * 是否已初始化
     */
    private boolean isInitialized = false;

    /**
     * Runs native init only while the flag is clear, using the size of the frame that triggers it;
     * later frames of another size do not re-init here, so size changes go through resize. Returns
     * 0 when already initialised or when native init succeeds, otherwise the native status.
     */
    private int faceEffectInit(BeautyFrameParcel frame) {
        if (!isInitialized) {
            // The flag is set before the native call and is the same flag init checks, so
            // whichever path runs first does the initialising.
            isInitialized = true;
            SmartLog.i(TAG, "start to beautyJNI nFaceEffectInit");
            // folderPath is assigned by initialize and is still null if no initialize call has run
            // yet.
            InitConfig initParams = new InitConfig(frame.imgWidth, frame.imgHeight, folderPath);
            long startTimeMillion = System.currentTimeMillis();
            // 底层初始化
            int initState = beautyJNI.nFaceEffectInit(initParams);
            SmartLog.i(TAG, "beautyJNI nFaceEffectInit timeCost：" + (System.currentTimeMillis() - startTimeMillion) + "ms "
                    + "initState " + initState);
            if (initState != 0) {
                SmartLog.i(TAG, "beautyJNI nFaceEffectInit fail!");
                return initState;
            }
        }
        return 0;
    }

    /**
     * Holder is initialised only when getInstance first reads sInstance, so the JVM creates
     * exactly one BeautyImpl, lazily, and loads the native library at that moment even under
     * concurrent first calls.
     */
    public static final class Holder {
        private static BeautyImpl sInstance = new BeautyImpl();

        private Holder() {}
    }

    /**
     * Private so callers go through getInstance; the library load has to precede any native call
     * made by the other methods.
     */
    private BeautyImpl() {
        beautyJNI = new BeautyJNI();
        //加载c++层so文件
        beautyJNI.loadLibrary();
    }

    public static BeautyImpl getInstance() {

        return Holder.sInstance;
    }

    /**
     * 美容.
     *
     * @param frame BeautyFrameParcel数据包
     * @return 结果集
     */
    @Override
    @KeepOriginal
    public List<BeautyParcel> detect(BeautyFrameParcel frame) throws RemoteException {
        SmartLog.d(TAG, "detect Enter!");
        // A null frame is turned into a RemoteException so the failure reaches the remote caller
        // rather than a NullPointerException.
        if (frame == null) {
            SmartLog.e(TAG, "detect frame is null");
            throw new RemoteException("Argument:frame must be mandatory");
        }
        //检测初始化
        int initState = faceEffectInit(frame);
        // Always holds exactly one parcel: the native refresh status, or the failed init's code,
        // plus the frame's own frame.bytes buffer.
        List<BeautyParcel> list = new ArrayList<>();
        if (initState != 0) {
            list.add(new BeautyParcel(initState, frame.bytes));
            return list;
        }
        // The eight degrees are passed positionally in this order, so reordering the arguments
        // would hand one effect another's value.
        FaceEffectConfig config = new FaceEffectConfig(frame.blurDegree, frame.oriBlurDegree, frame.whiteDegree,
                frame.thinFace, frame.longFace, frame.bigEye, frame.brightEyes, frame.whiteTeeth);
        long refreshStartTimeMillion = System.currentTimeMillis();
        // Uses the static refresh entry point; its status goes into the result parcel unchanged,
        // whether zero or an error code.
        int resultState = BeautyJNI.nFaceEffectRefreshByTextureIdNew(frame.textureId,
                frame.imgWidth, frame.imgHeight, frame.frameTick, config, frame.bytes, frame.blurFaceMode, frame.reshapeFaceMode);
        SmartLog.i(TAG, "beautyJNI nFaceEffectRefreshByTextureId timeCost:" + (System.currentTimeMillis() - refreshStartTimeMillion) + "ms "
                + "resultState " + resultState);
        //统计状态、实时检测数据集
        list.add(new BeautyParcel(resultState, frame.bytes));

        return list;
    }

    /**
     * 返回模型级别。
     * 要求，必须实现.
     */
    @Override
    public int getModelLevel() throws RuntimeException {
        // Constant 1, independent of frame or init state.
        return MODEL_LEVEL;
    }

    /**
     * 美容初始化.
     *
     * @param frame BeautyFrameParcel
     */
    @Override
    @KeepOriginal
    public BeautyInitParcel init(BeautyFrameParcel frame) throws RemoteException {
        SmartLog.d(TAG, "init Enter!");
        // Default result of status -1 and buffer node length 0, which is what any call returns
        // once the flag is already set, for example a second init after a successful first one.
        BeautyInitParcel beautyInitParcel = new BeautyInitParcel(-1, 0);
        if (!isInitialized) {
            isInitialized = true;
            //底层算法初始化结构体、变量赋值
            InitConfig initParams = new InitConfig(frame.imgWidth, frame.imgHeight, folderPath);
            long startTimeMillion = System.currentTimeMillis();
            //底层算法库初始化、加载模型
            int status = BeautyJNI.nFaceEffectInit(initParams);
            // Queried even when status is nonzero, so a failure parcel also carries whatever
            // length native reports.
            int bufferNodeLen = beautyJNI.nFaceEffectGetBufferNodeLength();
            SmartLog.i(TAG, "init nFaceEffectInit timeCost：" + (System.currentTimeMillis() - startTimeMillion)
                    + "ms " + "status " + status);
            //统计状态
            beautyInitParcel = new BeautyInitParcel(status, bufferNodeLen);
            if (status != 0) {
                SmartLog.i(TAG, "init nFaceEffectInit fail!");
                return beautyInitParcel;
            }
        }
        return beautyInitParcel;
    }

    /**
     * 插件初始化.
     *
     * @param objectWrapper ObjectWrapper
     * @param options       BeautyOptionsParcel
     * @return int 插件初始化接口调用的错误码
     */
    @Override
    @KeepOriginal
    public int initialize(IObjectWrapper objectWrapper, BeautyOptionsParcel options) throws RemoteException {
        // The wrapper must hold a Context; the cast throws ClassCastException otherwise.
        mContext = (Context) ObjectWrapper.unwrap(objectWrapper);
        // A null or empty folder in the options falls back to the app's internal files directory.
        if (TextUtils.isEmpty(options.folderPath)) {
            folderPath = mContext.getFilesDir().getAbsolutePath();
        } else {
            folderPath = options.folderPath;
        }
        SmartLog.i(TAG, "initialize [huawei_module_videoeditor_beauty]|[10800300]");
        // Returns 0 on every call; no native work happens here, only the Context and folder are
        // stored for the later init.
        return 0;
    }

    /**
     * 从队列后置容器中取出预览帧绘制帧
     *
     * @param frame BeautyFrameParcel
     * @return int
     */
    @Override
    @KeepOriginal
    public int pop(BeautyFrameParcel frame) throws RemoteException {
        SmartLog.i(TAG, "pop Enter!");
        if (frame == null) {
            SmartLog.e(TAG, "pop frame is null");
            throw new RemoteException("Argument:frame must be mandatory");
        }
        //检测初始化
        int initState = faceEffectInit(frame);
        if (initState != 0) {
            return initState;
        }
        long popTextureStartTimeMillion = System.currentTimeMillis();
        // Hands the caller's texture id to the native queue and returns its status as is, without
        // reading it here.
        int status = beautyJNI.nFaceEffectPopTextureInQue(frame.textureId);
        SmartLog.i(TAG, "beautyJNI pop timeCost:" + (System.currentTimeMillis() - popTextureStartTimeMillion) + "ms");
        return status;
    }

    /**
     * 增加原始帧到输入队列
     *
     * @param frame BeautyFrameParcel
     * @return int
     */
    @Override
    @KeepOriginal
    public int push(BeautyFrameParcel frame) throws RemoteException {
        SmartLog.i(TAG, "push Enter!");
        if (frame == null) {
            SmartLog.e(TAG, "push frame is null");
            throw new RemoteException("Argument:frame must be mandatory");
        }
        //检测初始化
        int initState = faceEffectInit(frame);
        if (initState != 0) {
            return initState;
        }

        FaceEffectConfig config = new FaceEffectConfig(frame.blurDegree, frame.oriBlurDegree, frame.whiteDegree,
                frame.thinFace, frame.longFace, frame.bigEye, frame.brightEyes, frame.whiteTeeth);
        long pushTextureStartTimeMillion = System.currentTimeMillis();
        // Pushes the texture with this frame's effect degrees; the native status is returned
        // unchanged.
        int status = beautyJNI.nFaceEffectPushTextureInQue(frame.textureId, config);
        SmartLog.i(TAG, "beautyJNI push timeCost:" + (System.currentTimeMillis() - pushTextureStartTimeMillion) + "ms");
        return status;
    }


    /**
     * 释放资源.
     */
    @Override
    @KeepOriginal
    public int destroy() throws RemoteException {
        // -1 means nothing to release, for example when destroy is called twice in a row without
        // an init between them.
        int status = -1;
        if (!isInitialized) {
            SmartLog.i(TAG, "already destroyed");
            return status;
        }
        status = BeautyJNI.nFaceEffectRelease();
        // Clearing the flag lets the next init or frame call run native init again with that
        // frame's size.
        isInitialized = false;
        SmartLog.i(TAG, "destroy...");
        return status;
    }

    /**
     * 改变宽高
     *
     * @param frame BeautyFrameParcel
     * @return int
     */
    @Override
    @KeepOriginal
    public int resize(BeautyFrameParcel frame) throws RemoteException {
        SmartLog.d(TAG, "resize Enter!");
        if (frame == null) {
            SmartLog.e(TAG, "resize frame is null");
            throw new RemoteException("Argument:frame must be mandatory");
        }
        //检测初始化
        int initState = faceEffectInit(frame);
        if (initState != 0) {
            return initState;
        }
        long refreshStartTimeMillion = System.currentTimeMillis();
        // 底层按新宽高调整
        int resultState = beautyJNI.nFaceEffectResize(frame.imgWidth, frame.imgHeight);
        SmartLog.i(TAG, "beautyJNI resize timeCost：" + (System.currentTimeMillis() - refreshStartTimeMillion)
                + "ms " + "resultState " + resultState);

        return resultState;
    }
}
