/*
 * Declares Retrofit calls for content pages: the list of page URLs, one page fetched by name, and
 * the terms-and-conditions info.
 */
package de.melrefen.data.remote.service

import de.melrefen.data.remote.dto.PageInfo
import de.melrefen.data.remote.dto.StaticPagesURL
import de.melrefen.data.remote.dto.TermsAndConditionInfo
import de.melrefen.data.remote.service.ServiceConstants.API
import de.melrefen.data.remote.service.ServiceConstants.V3
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path

interface StaticPages {
    @GET(API +"/"+V3+"/static_content/cms_urls/")
    fun getStaticpages():Call<StaticPagesURL>

    /**
     * pageName fills {path}, so "imprint" gives /api/v3/static_content/cms_page/imprint/. Retrofit
     * percent-encodes a slash inside the name.
     */
    @GET("/" + API +"/"+V3+"/static_content/cms_page/"+"{path}/")
    fun getStaticpage(@Path("path") pageName:String):Call<PageInfo>

    @GET("/" + API +"/"+V3+"/static_content/terms_and_conditions/")
    fun getTermsAndConditionVersion():Call<TermsAndConditionInfo>

}
