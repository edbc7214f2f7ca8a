package com.huawei.hms.videoeditor.ai.download;

import com.huawei.hms.videoeditor.ai.common.AIApplication;
import com.huawei.hms.videoeditor.ai.common.AIException;
import com.huawei.hms.videoeditor.ai.common.utils.KeepOriginal;
import com.huawei.hms.videoeditor.ai.common.utils.SmartLog;
import com.huawei.hms.videoeditor.ai.download.impl.ModelFileStore;
import com.huawei.hms.videoeditor.ai.download.util.PathNormalizer;
import com.huawei.hms.videoeditor.ai.grs.GrsUtils;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import z3.Task;

/**
 * Model download interface class, which provides interfaces such as model deletion, download, file
 * query, and file path query
 */
public class AILocalModelManager {
    /**
     * Policies for Downloading Files.
     */
    private static final AIModelDownloadStrategy downloadStrategy = new AIModelDownloadStrategy.Factory().create();
    /**
     * AILocalModelManager singleton instance.
     */
    private static volatile AILocalModelManager instance;
    /**
     * Model file management view objects.
     */
    private ModelFileStore fileStore;

    /**
     * Runs once per process because instances are created only inside getInstance's locked block;
     * the GRS client is set up before the file store is built.
     */
    private AILocalModelManager(AIApplication application) {
        GrsUtils.initGrsClient(application.getAppContext());
        fileStore = new ModelFileStore(application.getAppContext());
    }

    /**
     * Obtain the default instance (singleton) of AILocalModelManager.
     *
     * @return AILocalModelManager instance
     */
    @KeepOriginal
    public static AILocalModelManager getInstance() {
        return AILocalModelManager.getInstance(AIApplication.getInstance());
    }

    /**
     * Obtain the instance (singleton) of AILocalModelManager.
     *
     * @param application application instance.
     *
     * @return AILocalModelManager instance
     */
    @KeepOriginal
    public static AILocalModelManager getInstance(AIApplication application) {
        // The null check runs before the singleton lookup, so null throws even when an instance
        // already exists. A non-null application is used only for the first creation; later calls
        // return the existing instance whatever application they pass.
        if (application == null) {
            throw new IllegalArgumentException("AILocalModelManager::getInstance param is null");
        } else {
            // Double-checked locking; the volatile field makes sure other threads see a fully
            // constructed instance.
            if (instance == null) {
                synchronized (AILocalModelManager.class) {
                    if (instance == null) {
                        instance = new AILocalModelManager(application);
                    }
                }
            }
            return instance;
        }
    }

    /**
     * Delete AIRemoteModel local files.
     *
     * @param remoteModel remote model instance
     *
     * @return {@code Task<Void>} asynchronously completing when the model is deleted.
     */
    @KeepOriginal
    public Task<Void> deleteModel(AIRemoteModel remoteModel) {
        if (remoteModel == null) {
            throw new IllegalArgumentException("AILocalModelManager::deleteModel param is null");
        } else {
            // Deletion work lives in DeleteModelCallable and is handed back to the caller as a
            // Task.
            return z3.f_2.a(new DeleteModelCallable(this, remoteModel));
        }
    }

    /**
     * Download AIRemoteModel remote model files.
     *
     * @param remoteModel remote model instance
     *
     * @return {@code Task<Void>} asynchronously completing when the model is downloaded.
     */
    @KeepOriginal
    public Task<Void> downloadModel(AIRemoteModel remoteModel) {
        if (remoteModel == null) {
            throw new IllegalArgumentException("AILocalModelManager::downloadModel param is null");
        } else {
            // Uses the static strategy built once at class load and shared by every caller.
            return this.downloadModel(remoteModel, downloadStrategy);
        }
    }

    /**
     * Download AIRemoteModel remote model files.
     *
     * @param remoteModel remote model instance
     *
     * @param downloadStrategy Download strategy.
     *
     * @return {@code Task<Void>} asynchronously completing when the model is downloaded.
     */
    @KeepOriginal
    public Task<Void> downloadModel(AIRemoteModel remoteModel, AIModelDownloadStrategy downloadStrategy) {
        if (remoteModel == null) {
            throw new IllegalArgumentException("AILocalModelManager::downloadModel param is null");
        } else {
            // No progress listener is attached on this path.
            return this.downloadModel(remoteModel, downloadStrategy, null);
        }
    }

    /**
     * Download AIRemoteModel remote model files.
     *
     * @param remoteModel remote model instance
     *
     * @param downloadStrategy Download strategy.
     *
     * @param downloadListener download progress listener
     *
     * @return {@code Task<Void>} asynchronously completing when the model is downloaded.
     */
    @KeepOriginal
    public Task<Void> downloadModel(AIRemoteModel remoteModel, AIModelDownloadStrategy downloadStrategy,
        AIModelDownloadListener downloadListener) {
        if (remoteModel == null) {
            throw new IllegalArgumentException("AILocalModelManager::downloadModel param is null");
        } else {
            // Only remoteModel is validated; strategy and listener are passed to the callable as
            // given, including null.
            return z3.f_2.a(
                new DownloadModelCallable(this, remoteModel, downloadStrategy, downloadListener));
        }
    }

    /**
     * Obtain all local models.
     *
     * @param modelClass A subclass of AIRemoteModel
     *
     * @return {@code Task<Set<T>>} asynchronously returned local model collection
     */
    @KeepOriginal
    public <T extends AIRemoteModel> Task<Set<T>> getModels(Class<T> modelClass) {
        if (modelClass == null) {
            throw new IllegalArgumentException("AILocalModelManager::getModels param is null");
        } else {
            return z3.f_2.a(new GetModelsCallable(this, modelClass));
        }
    }

    /**
     * Obtain the latest version of a local model file.
     *
     * @param remoteModel remote model instance
     *
     * @return {@code Task<File>} asynchronously return to the file of the most recent version of
     * the model.
     */
    @KeepOriginal
    public Task<File> getRecentModelFile(AIRemoteModel remoteModel) {
        if (remoteModel == null) {
            throw new IllegalArgumentException("AILocalModelManager::getRecentModelFile param is null");
        } else {
            return z3.f_2.a(new GetRecentModelFileCallable(this, remoteModel));
        }
    }

    /**
     * Obtain the latest version of a local model file synchronously.
     *
     * @param remoteModel remote model instance
     *
     * @return the file of the most recent version of the model.
     */
    @KeepOriginal
    public File getSyncRecentModelFile(AIRemoteModel remoteModel) throws AIException {
        if (remoteModel == null) {
            throw new IllegalArgumentException("AILocalModelManager::getRecentModelFile param is null");
        } else {
            // Runs on the caller's thread; AIException from the file store reaches the caller
            // directly.
            return fileStore.getRecentModelFile(remoteModel);
        }
    }

    /**
     * Obtain the path of the latest local model file synchronously.
     *
     * @param remoteModel remote model instance
     *
     * @return the path of the most recent version of the model, or null if it cannot be resolved.
     */
    @KeepOriginal
    public String getSyncRecentModelPath(AIRemoteModel remoteModel) throws AIException {
        if (remoteModel == null) {
            throw new IllegalArgumentException("AILocalModelManager::getSyncRecentModelPath param is null");
        }
        try {
            // The canonical path resolves "." and ".." segments and symbolic links before
            // normalizing. Only IOException is turned into null; AIException still propagates.
            return PathNormalizer.normalize(fileStore.getRecentModelFile(remoteModel).getCanonicalPath());
        } catch (IOException e) {
            SmartLog.e("AISDK_MODEL_AILocalModelManager", "getSyncRecentModelPath error ");
            return null;
        }
    }

    /**
     * Check whether the AIModel local file exists.
     *
     * @param remoteModel AIRemoteModel
     *
     * @return {@code Task<Boolean>}  Asynchronous return whether the model exists locally
     */
    @KeepOriginal
    public Task<Boolean> isModelExist(AIRemoteModel remoteModel) {
        if (remoteModel == null) {
            throw new IllegalArgumentException("AILocalModelManager::isModelExist param is null");
        }
        return z3.f_2.a(new IsModelExistCallable(this, remoteModel));
    }

    /**
     * Exposes the same shared default strategy that downloadModel(remoteModel) uses.
     */
    public static AIModelDownloadStrategy getDownloadStrategy() {
        return downloadStrategy;
    }

    /**
     * Static accessor so code outside this class can reach the file store of a given manager
     * instance.
     */
    public static ModelFileStore getFileStore(AILocalModelManager localModelManager) {
        return localModelManager.fileStore;
    }
}
