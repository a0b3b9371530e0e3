/*
 * Immutable set of inputs for one upload: file name, path and size, title, tags, description,
 * category, cover, endpoint, access keys, security token, a credentials object, the transcode flag
 * and an UploadConfig. UploadRequestBuilder collects values through chained setters; build() hands
 * the builder to the constructor, which copies each field through the builder's static accessors.
 * Nothing is validated, so unset fields stay null, false or 0, except config, which defaults to a
 * fresh UploadConfig with builder defaults.
 */
package app.upload;

import com.alibaba.sdk.android.vod.upload.model.d_2;

public class UploadRequest {
    private final String title;
    private final String fileName;
    private final String accessKeyId;
    private final String accessKeySecret;
    private final String endpoint;
    private final String tags;
    private final String description;
    private final d_2 credentials;

    /**
     * 转码是否开启
     */
    private final boolean transcodeEnabled;
    /**
     * Taken as set on the builder, 0 when never set; it is not compared with the file at filePath.
     */
    private final long fileSize;

    private final UploadConfig config;
    private final String securityToken;
    private final String coverUrl;
    private final String cateId;
    private final String filePath;

    /**
     * Values are read once here, so later builder changes leave this request alone; config and
     * credentials are still the same objects the builder holds.
     */
    public UploadRequest(UploadRequestBuilder builder) {
        this.title = UploadRequestBuilder.getTitle(builder);
        this.fileName = UploadRequestBuilder.getFileName(builder);
        this.accessKeyId = UploadRequestBuilder.getAccessKeyId(builder);
        this.accessKeySecret = UploadRequestBuilder.getAccessKeySecret(builder);
        this.endpoint = UploadRequestBuilder.getEndpoint(builder);
        this.tags = UploadRequestBuilder.getTags(builder);
        this.description = UploadRequestBuilder.getDescription(builder);
        this.credentials = UploadRequestBuilder.getCredentials(builder);
        this.transcodeEnabled = UploadRequestBuilder.isTranscodeEnabled(builder);
        this.fileSize = UploadRequestBuilder.getFileSize(builder);
        // config is read straight from the builder's public field, the only value without a static
        // accessor.
        this.config = builder.config;
        this.securityToken = UploadRequestBuilder.getSecurityToken(builder);
        this.coverUrl = UploadRequestBuilder.getCoverUrl(builder);
        this.cateId = UploadRequestBuilder.getCateId(builder);
        this.filePath = UploadRequestBuilder.getFilePath(builder);
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        // Returns the secret exactly as set; nothing here masks or clears it.
        return accessKeySecret;
    }

    public String getCateId() {
        return cateId;
    }

    public String getTags() {
        return tags;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public String getDescription() {
        return description;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public d_2 getCredentials() {
        return credentials;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getTitle() {
        return title;
    }

    public UploadConfig getConfig() {
        // Null only when setConfig(null) was called on the builder.
        return config;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean isTranscodeEnabled() {
        return transcodeEnabled;
    }

    /**
     * Holds no lock, so one builder is meant to be filled from one thread at a time.
     */
    public static final class UploadRequestBuilder {

        private String title;
        private String fileName;
        private String accessKeyId;
        private String accessKeySecret;
        private String endpoint;
        private String tags;
        private String description;
        private d_2 credentials;
        private boolean transcodeEnabled;
        private long fileSize;
        private String securityToken;
        private String coverUrl;
        private String cateId;
        private String filePath;
        /**
         * Built once per builder, with 15000 ms timeouts and Integer.MAX_VALUE retries, unless
         * setConfig replaces it.
         */
        public UploadConfig config = UploadConfig.builder().build();

        /**
         * The static accessors take the builder as an argument so the constructor can read private
         * fields; being public, they also expose every field, secrets included, to any caller.
         */
        public static String getTitle(UploadRequestBuilder builder) {
            return builder.title;
        }

        public static String getFileName(UploadRequestBuilder builder) {
            return builder.fileName;
        }

        public static String getSecurityToken(UploadRequestBuilder builder) {
            return builder.securityToken;
        }


        public static String getCoverUrl(UploadRequestBuilder builder) {
            return builder.coverUrl;
        }

        public static String getCateId(UploadRequestBuilder builder) {
            return builder.cateId;
        }

        public static String getFilePath(UploadRequestBuilder builder) {
            return builder.filePath;
        }

        public static String getAccessKeyId(UploadRequestBuilder builder) {
            return builder.accessKeyId;
        }

        public static String getAccessKeySecret(UploadRequestBuilder builder) {
            return builder.accessKeySecret;
        }

        public static String getEndpoint(UploadRequestBuilder builder) {
            return builder.endpoint;
        }


        public static String getTags(UploadRequestBuilder builder) {
            return builder.tags;
        }

        public static String getDescription(UploadRequestBuilder builder) {
            return builder.description;
        }

        public static d_2 getCredentials(UploadRequestBuilder builder) {
            return builder.credentials;
        }

        public static boolean isTranscodeEnabled(UploadRequestBuilder builder) {
            return builder.transcodeEnabled;
        }

        public static long getFileSize(UploadRequestBuilder builder) {
            return builder.fileSize;

        }

        public UploadRequestBuilder setSecurityToken(String securityToken) {
            this.securityToken = securityToken;
            return this;
        }

        public UploadRequestBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Accepts null, which replaces the default and leaves getConfig() returning null.
         */
        public UploadRequestBuilder setConfig(UploadConfig config) {
            this.config = config;
            return this;
        }

        public UploadRequestBuilder setFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        /**
         * Each call returns a new request from the builder's current values, so one builder can be
         * reused for several requests.
         */
        public UploadRequest build() {
            return new UploadRequest(this);
        }

        public UploadRequestBuilder setAccessKeyId(String accessKeyId) {
            this.accessKeyId = accessKeyId;
            return this;
        }

        public UploadRequestBuilder setAccessKeySecret(String accessKeySecret) {
            this.accessKeySecret = accessKeySecret;
            return this;
        }
        public UploadRequestBuilder setCateId(String cateId) {
            this.cateId = cateId;
            return this;
        }

        public UploadRequestBuilder setTags(String tags) {
            this.tags = tags;
            return this;
        }

        public UploadRequestBuilder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        /**
         * The Boolean argument is unboxed on assignment, so passing null throws
         * NullPointerException; true and false are stored as given.
         */
        public UploadRequestBuilder setTranscodeEnabled(Boolean transcodeEnabled) {
            this.transcodeEnabled = transcodeEnabled;
            return this;
        }

        /**
         * No range check; a negative or zero size is stored as is.
         */
        public UploadRequestBuilder setFileSize(long fileSize) {
            this.fileSize = fileSize;
            return this;
        }
        public UploadRequestBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        public UploadRequestBuilder setEndpoint(String endpoint) {
            this.endpoint = endpoint;
            return this;
        }

        public UploadRequestBuilder setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
            return this;
        }

        /**
         * The reference is kept, not copied, so changes to that object show in every request built
         * from this builder.
         */
        public UploadRequestBuilder setCredentials(d_2 credentials) {
            this.credentials = credentials;
            return this;
        }
    }
}
