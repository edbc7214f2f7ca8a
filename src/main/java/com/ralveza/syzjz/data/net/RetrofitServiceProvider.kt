/*
 * Each read of mainApi calls genRetrofitClient and creates a new MainApi proxy.
 */
package com.ralveza.syzjz.data.net

import app.net.ApiConfig

class RetrofitServiceProvider : ApiConfig() {

    // 每次访问都重新创建接口实例
    val mainApi: MainApi
        get() = genRetrofitClient(
        ).create(MainApi::class.java)


}
