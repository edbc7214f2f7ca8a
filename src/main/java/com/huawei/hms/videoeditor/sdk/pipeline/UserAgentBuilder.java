package com.huawei.hms.videoeditor.sdk.pipeline;

import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.ApiRequest;

/**
 * construction of User-Agent
 */
public final class UserAgentBuilder {
    private static final UserAgentBuilder INSTANCE = new UserAgentBuilder();

    private UserAgentBuilder() {
    }

    /**
     * getInstance
     *
     * @return the shared builder instance
     */
    public static UserAgentBuilder getInstance() {
        return INSTANCE;
    }

    /**
     * construction of User-Agent
     *
     * @param request request the User-Agent is built for
     * @return the User-Agent, or null if the request is null
     */
    public String buildUserAgent(ApiRequest request) {
        if (request == null) {
            return null;
        }
        // The format is prefix + interface name + "/" + SDK version name + "/" + app info built
        // from DeviceInfo.
        String userAgentPrefix = com.huawei.hms.videoeditor.sdk.util.RequestUtils.getUserAgentPrefix(request)
            + request.getInterfaceName() + "/"
            + com.huawei.hms.videoeditor.sdk.util.VersionUtils.getVersionName();
        // The result of this call is discarded; the next statement calls getInstance again and
        // uses that.
        DeviceInfo.getInstance();
        return userAgentPrefix + "/" +
            AppInfoProvider.getInstance().getAppInfo(DeviceInfo.getInstance());
    }
}
