// Stand-in for RetrofitUrlManager (not served): maps the "Domain-Name" header of a request to a
// registered URL. The request's scheme, host and port become that URL's, its path is put after
// the URL's path, and the header is removed.
package me.jessyan.retrofiturlmanager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitUrlManager {

    private static final String DOMAIN_NAME = "Domain-Name";
    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> mDomainNameHub = new ConcurrentHashMap<>();
    private final Interceptor mInterceptor = chain -> chain.proceed(processRequest(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the interceptor that rewrites requests; returns the same builder.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    /**
     * Registers (or replaces) the URL for a domain name.
     */
    public void putDomain(String domainName, String domainUrl) {
        HttpUrl url = HttpUrl.parse(domainUrl);
        if (url == null) {
            throw new IllegalArgumentException("Invalid url: " + domainUrl);
        }
        mDomainNameHub.put(domainName, url);
    }

    private Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        if (domainName == null) {
            return request;
        }
        Request.Builder newRequest = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domainUrl = mDomainNameHub.get(domainName);
        if (domainUrl == null) {
            return newRequest.build();
        }
        HttpUrl.Builder urlBuilder = request.url().newBuilder()
                .scheme(domainUrl.scheme())
                .host(domainUrl.host())
                .port(domainUrl.port())
                .encodedPath("/");
        for (String segment : domainUrl.encodedPathSegments()) {
            if (!segment.isEmpty()) {
                urlBuilder.addEncodedPathSegment(segment);
            }
        }
        List<String> requestSegments = request.url().encodedPathSegments();
        for (String segment : requestSegments) {
            urlBuilder.addEncodedPathSegment(segment);
        }
        return newRequest.url(urlBuilder.build()).build();
    }
}
