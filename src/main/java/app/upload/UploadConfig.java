/*
 * Upload retry and timeout settings, made through UploadConfigBuilder: build() passes the builder
 * to the constructor, which copies its three values. Timeouts are in milliseconds and default to
 * 15000; retries default to Integer.MAX_VALUE.
 */
package app.upload;

public class UploadConfig {
    /**
     * 网络不佳，上传最大重试时间
     */
    private int maxRetries = Integer.MAX_VALUE;
    /**
     * 要建立连接的超时时间,单位:毫秒
     */
    private int connectTimeout = 15000;
    /**
     * 客户端读数据的超时时间,单位:毫秒
     */
    private int readTimeout = 15000;

    /**
     * Overwrites the field initializers above, so the builder's values, not those, are what a
     * config holds.
     */
    public UploadConfig(UploadConfigBuilder builder){
        this.maxRetries = builder.maxRetries;
        this.connectTimeout = builder.connectTimeout;
        this.readTimeout = builder.readTimeout;
    }

    public static UploadConfigBuilder builder() {
        return new UploadConfigBuilder();
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public static class UploadConfigBuilder {

        /**
         * Public fields, so setting them directly skips the check in setMaxRetries; the timeout
         * setters do no checks at all.
         */
        public int maxRetries = Integer.MAX_VALUE;

        public int connectTimeout = 15000;

        public int readTimeout = 15000;

        /**
         * 设置要建立连接的超时时间,单位:毫秒
         */
        public UploadConfigBuilder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        /**
         * 设置最大重试时间
         */
        public UploadConfigBuilder setMaxRetries(int maxRetries) {
            // Any value of zero or less becomes 2 rather than the default: setMaxRetries(0) gives
            // 2, setMaxRetries(5) gives 5.
            if (maxRetries > 0) {
                this.maxRetries = maxRetries;
            } else {
                this.maxRetries = 2;
            }
            return this;
        }

        /**
         * 设置客户端读数据的超时时间,单位:毫秒
         */
        public UploadConfigBuilder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }


        public UploadConfig build() {
            return new UploadConfig(this);
        }
    }
}
