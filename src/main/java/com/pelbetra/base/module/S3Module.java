/*
 * Dagger module that wires the S3 upload stack. It builds a Cognito credentials provider from the
 * configured pool id, an AmazonS3 client, and a TransferUtility bound to that client and the
 * module's Context. Two upload helpers then share that utility and the configured bucket. Every
 * binding is @Singleton, so within one component each consumer gets the same instance, and S3 and
 * AWSMediaUpload work through one TransferUtility and one client.
 */
package com.pelbetra.base.module;

import android.content.Context;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.BasicAWSCredentials;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.amazonaws.regions.Regions;
import com.amazonaws.services.s3.AmazonS3;
import com.amazonaws.services.s3.AmazonS3Client;
import com.amazonaws.services.s3.S3ClientOptions;
import com.pelbetra.base.client.Config;
import com.pelbetra.base.utils.TextUtils;
import com.pelbetra.base.rx.AWSMediaUpload;
import com.pelbetra.base.rx.S3;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class S3Module {
    /**
     * The Context is held for the module's lifetime and feeds the credentials provider, the
     * endpoint lookup and the TransferUtility.
     */
    private final Context context;

    public S3Module(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public CognitoCachingCredentialsProvider provideCredentialsProvider(Config config) {
        // The region is fixed to US_EAST_1 whatever the Config holds; only the pool id comes from
        // configuration.
        return new CognitoCachingCredentialsProvider(context, config.getAwsPoolId(), Regions.US_EAST_1);
    }

    @Provides
    @Singleton
    public AmazonS3 provideAmazonS3(CognitoCachingCredentialsProvider credentialsProvider) {
        final ClientConfiguration configuration = new ClientConfiguration();

        // Both timeouts are in milliseconds, so 120000 gives two minutes to connect and two
        // minutes of socket inactivity, and this configuration is shared by both client branches
        // below.
        configuration.setConnectionTimeout(120000);
        configuration.setSocketTimeout(120000);
        configuration.setSignerOverride("AWSS3V4SignerType");

        // Setting app.aws.s3.endpoint points uploads at another S3 store (path-style, no
        // acceleration, fixed credentials); unset, the given AWS client is kept
        final String endpoint = new Config(context).getAwsS3Endpoint();
        if (!TextUtils.isEmpty(endpoint)) {
            final AmazonS3 localS3 = new AmazonS3Client(new BasicAWSCredentials("local", "local"), configuration);
            localS3.setEndpoint(endpoint);
            localS3.setS3ClientOptions(S3ClientOptions.builder().setPathStyleAccess(true).build());
            return localS3;
        }

        final AmazonS3 amazonS3 = new AmazonS3Client(credentialsProvider, configuration);
        final S3ClientOptions options = S3ClientOptions.builder().setAccelerateModeEnabled(true).build();

        amazonS3.setS3ClientOptions(options);
        return amazonS3;
    }

    @Provides
    @Singleton
    public TransferUtility provideTransferUtility(AmazonS3 client) {
        // The utility uses whichever client provideAmazonS3 returned, so the endpoint setting also
        // redirects every transfer made through it.
        final TransferUtility transferUtility = TransferUtility.builder()
                .s3Client(client)
                .context(context)
                .build();

        return transferUtility;
    }

    @Provides
    @Singleton
    public S3 provideS3(Config config, TransferUtility transferUtility) {
        return new S3(config.getAwsBucket(), transferUtility);
    }

    @Provides
    @Singleton
    public AWSMediaUpload AWSMediaUpload(Config config, TransferUtility transferUtility) {
        return new AWSMediaUpload(config.getAwsBucket(), transferUtility);
    }
}
