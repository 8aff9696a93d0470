package gr.garrorel.core;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Features {

    private Features(){
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry){
    }

    public interface FeatureCountersPrefOrBuilder extends
            MessageLiteOrBuilder {

        boolean getShowDialog();

        int getNewLabelCounter();
    }

    public static  final class FeatureCountersPref extends
            GeneratedMessageLite<
                    FeatureCountersPref, FeatureCountersPref.Builder> implements
            FeatureCountersPrefOrBuilder {
        private FeatureCountersPref() {
            super();
        }
        public static final int SHOW_DIALOG_FIELD_NUMBER = 1;
        private boolean showDialog_;

        public boolean getShowDialog() {
            return this.showDialog_;
        }

        private void setShowDialog(boolean value) {
            this.showDialog_ = value;
        }

        private void clearShowDialog() {
            this.showDialog_ = false;
        }

        public static final int NEW_LABEL_COUNTER_FIELD_NUMBER = 2;
        private int newLabelCounter_;

        public int getNewLabelCounter() {
            return this.newLabelCounter_;
        }

        private void setNewLabelCounter(int value) {
            this.newLabelCounter_ = value;
        }

        private void clearNewLabelCounter() {
            this.newLabelCounter_ = 0;
        }

        public static gr.garrorel.core.Features.FeatureCountersPref parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static gr.garrorel.core.Features.FeatureCountersPref parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static gr.garrorel.core.Features.FeatureCountersPref parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static gr.garrorel.core.Features.FeatureCountersPref parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static gr.garrorel.core.Features.FeatureCountersPref parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static gr.garrorel.core.Features.FeatureCountersPref parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static gr.garrorel.core.Features.FeatureCountersPref parseFrom(InputStream input)
                throws IOException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static gr.garrorel.core.Features.FeatureCountersPref parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static gr.garrorel.core.Features.FeatureCountersPref parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static gr.garrorel.core.Features.FeatureCountersPref parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static gr.garrorel.core.Features.FeatureCountersPref parseFrom(
                CodedInputStream input)
                throws IOException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static gr.garrorel.core.Features.FeatureCountersPref parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(gr.garrorel.core.Features.FeatureCountersPref prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }
        @Override

        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new gr.garrorel.core.Features.FeatureCountersPref();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "showDialog_",
                            "newLabelCounter_",
                    };
                    java.lang.String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002"
                                    + "\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }

                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<gr.garrorel.core.Features.FeatureCountersPref> parser = PARSER;
                    if (parser == null) {
                        synchronized (gr.garrorel.core.Features.FeatureCountersPref.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<gr.garrorel.core.Features.FeatureCountersPref>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final gr.garrorel.core.Features.FeatureCountersPref DEFAULT_INSTANCE;
        static {

            DEFAULT_INSTANCE = new gr.garrorel.core.Features.FeatureCountersPref();
            GeneratedMessageLite.registerDefaultInstance(
                    FeatureCountersPref.class, DEFAULT_INSTANCE);
        }

        public static gr.garrorel.core.Features.FeatureCountersPref getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<gr.garrorel.core.Features.FeatureCountersPref> PARSER;

        public static Parser<gr.garrorel.core.Features.FeatureCountersPref> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        gr.garrorel.core.Features.FeatureCountersPref, gr.garrorel.core.Features.FeatureCountersPref.Builder>
                implements
                gr.garrorel.core.Features.FeatureCountersPrefOrBuilder {

            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            @Override
            
            public boolean getShowDialog() {
                return instance.getShowDialog();
            }

            public Builder setShowDialog(boolean value) {
                copyOnWrite();
                instance.setShowDialog(value);
                return this;
            }

            public Builder clearShowDialog() {
                copyOnWrite();
                instance.clearShowDialog();
                return this;
            }

            @Override
            
            public int getNewLabelCounter() {
                return instance.getNewLabelCounter();
            }

            public Builder setNewLabelCounter(int value) {
                copyOnWrite();
                instance.setNewLabelCounter(value);
                return this;
            }

            public Builder clearNewLabelCounter() {
                copyOnWrite();
                instance.clearNewLabelCounter();
                return this;
            }

        }
    }

    public interface FeatureLotteryPrefOrBuilder extends
            MessageLiteOrBuilder {

        boolean getShowDialog();

        int getNewLabelCounter();
    }

    public static  final class FeatureLotteryPref extends
            GeneratedMessageLite<
                    FeatureLotteryPref, FeatureLotteryPref.Builder> implements
            FeatureLotteryPrefOrBuilder {
        private FeatureLotteryPref() {
        }
        public static final int SHOW_DIALOG_FIELD_NUMBER = 1;
        private boolean showDialog_;

        public boolean getShowDialog() {
            return showDialog_;
        }

        private void setShowDialog(boolean value) {
            showDialog_ = value;
        }

        private void clearShowDialog() {
            showDialog_ = false;
        }

        public static final int NEW_LABEL_COUNTER_FIELD_NUMBER = 2;
        private int newLabelCounter_;

        public int getNewLabelCounter() {
            return newLabelCounter_;
        }

        private void setNewLabelCounter(int value) {
            newLabelCounter_ = value;
        }

        private void clearNewLabelCounter() {
            newLabelCounter_ = 0;
        }

        public static gr.garrorel.core.Features.FeatureLotteryPref parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static gr.garrorel.core.Features.FeatureLotteryPref parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static gr.garrorel.core.Features.FeatureLotteryPref parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static gr.garrorel.core.Features.FeatureLotteryPref parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static gr.garrorel.core.Features.FeatureLotteryPref parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static gr.garrorel.core.Features.FeatureLotteryPref parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static gr.garrorel.core.Features.FeatureLotteryPref parseFrom(InputStream input)
                throws IOException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static gr.garrorel.core.Features.FeatureLotteryPref parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static gr.garrorel.core.Features.FeatureLotteryPref parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static gr.garrorel.core.Features.FeatureLotteryPref parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static gr.garrorel.core.Features.FeatureLotteryPref parseFrom(
                CodedInputStream input)
                throws IOException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static gr.garrorel.core.Features.FeatureLotteryPref parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(gr.garrorel.core.Features.FeatureLotteryPref prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }
        @Override

        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new gr.garrorel.core.Features.FeatureLotteryPref();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "showDialog_",
                            "newLabelCounter_",
                    };
                    java.lang.String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002"
                                    + "\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }

                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<gr.garrorel.core.Features.FeatureLotteryPref> parser = PARSER;
                    if (parser == null) {
                        synchronized (gr.garrorel.core.Features.FeatureLotteryPref.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<gr.garrorel.core.Features.FeatureLotteryPref>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final gr.garrorel.core.Features.FeatureLotteryPref DEFAULT_INSTANCE;
        static {

            DEFAULT_INSTANCE = new gr.garrorel.core.Features.FeatureLotteryPref();
            GeneratedMessageLite.registerDefaultInstance(
                    FeatureLotteryPref.class, DEFAULT_INSTANCE);
        }

        public static gr.garrorel.core.Features.FeatureLotteryPref getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<gr.garrorel.core.Features.FeatureLotteryPref> PARSER;

        public static Parser<gr.garrorel.core.Features.FeatureLotteryPref> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        gr.garrorel.core.Features.FeatureLotteryPref, gr.garrorel.core.Features.FeatureLotteryPref.Builder>
                implements
                gr.garrorel.core.Features.FeatureLotteryPrefOrBuilder {

            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            @Override
            
            public boolean getShowDialog() {
                return instance.getShowDialog();
            }

            public Builder setShowDialog(boolean value) {
                copyOnWrite();
                instance.setShowDialog(value);
                return this;
            }

            public Builder clearShowDialog() {
                copyOnWrite();
                instance.clearShowDialog();
                return this;
            }

            @Override
            
            public int getNewLabelCounter() {
                return instance.getNewLabelCounter();
            }

            public Builder setNewLabelCounter(int value) {
                copyOnWrite();
                instance.setNewLabelCounter(value);
                return this;
            }

            public Builder clearNewLabelCounter() {
                copyOnWrite();
                instance.clearNewLabelCounter();
                return this;
            }

        }
    }

    public interface FeatureCouponsPrefOrBuilder extends
            MessageLiteOrBuilder {

        int getNewLabelCounter();
    }

    public static  final class FeatureCouponsPref extends
            GeneratedMessageLite<
                    FeatureCouponsPref, FeatureCouponsPref.Builder> implements
            FeatureCouponsPrefOrBuilder {
        private FeatureCouponsPref() {
        }
        public static final int NEW_LABEL_COUNTER_FIELD_NUMBER = 1;
        private int newLabelCounter_;

        public int getNewLabelCounter() {
            return this.newLabelCounter_;
        }

        private void setNewLabelCounter(int value) {
            this.newLabelCounter_ = value;
        }

        private void clearNewLabelCounter() {
            this.newLabelCounter_ = 0;
        }

        public static gr.garrorel.core.Features.FeatureCouponsPref parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static gr.garrorel.core.Features.FeatureCouponsPref parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static gr.garrorel.core.Features.FeatureCouponsPref parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static gr.garrorel.core.Features.FeatureCouponsPref parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static gr.garrorel.core.Features.FeatureCouponsPref parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static gr.garrorel.core.Features.FeatureCouponsPref parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static gr.garrorel.core.Features.FeatureCouponsPref parseFrom(InputStream input)
                throws IOException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static gr.garrorel.core.Features.FeatureCouponsPref parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static gr.garrorel.core.Features.FeatureCouponsPref parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static gr.garrorel.core.Features.FeatureCouponsPref parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static gr.garrorel.core.Features.FeatureCouponsPref parseFrom(
                CodedInputStream input)
                throws IOException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static gr.garrorel.core.Features.FeatureCouponsPref parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(gr.garrorel.core.Features.FeatureCouponsPref prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }
        @Override

        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new gr.garrorel.core.Features.FeatureCouponsPref();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "newLabelCounter_",
                    };
                    java.lang.String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }

                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<gr.garrorel.core.Features.FeatureCouponsPref> parser = PARSER;
                    if (parser == null) {
                        synchronized (gr.garrorel.core.Features.FeatureCouponsPref.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<gr.garrorel.core.Features.FeatureCouponsPref>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final gr.garrorel.core.Features.FeatureCouponsPref DEFAULT_INSTANCE;
        static {

            DEFAULT_INSTANCE = new gr.garrorel.core.Features.FeatureCouponsPref();
            GeneratedMessageLite.registerDefaultInstance(
                    FeatureCouponsPref.class, DEFAULT_INSTANCE);
        }

        public static gr.garrorel.core.Features.FeatureCouponsPref getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<gr.garrorel.core.Features.FeatureCouponsPref> PARSER;

        public static Parser<gr.garrorel.core.Features.FeatureCouponsPref> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        gr.garrorel.core.Features.FeatureCouponsPref, gr.garrorel.core.Features.FeatureCouponsPref.Builder>
                implements
                gr.garrorel.core.Features.FeatureCouponsPrefOrBuilder {

            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            @Override
            
            public int getNewLabelCounter() {
                return instance.getNewLabelCounter();
            }

            public Builder setNewLabelCounter(int value) {
                copyOnWrite();
                instance.setNewLabelCounter(value);
                return this;
            }

            public Builder clearNewLabelCounter() {
                copyOnWrite();
                instance.clearNewLabelCounter();
                return this;
            }

        }
    }

    public interface FeatureWheelPrefOrBuilder extends
            MessageLiteOrBuilder {

        boolean getShowDialog();

        int getNewLabelCounter();
    }

    public static  final class FeatureWheelPref extends
            GeneratedMessageLite<
                    FeatureWheelPref, FeatureWheelPref.Builder> implements
            FeatureWheelPrefOrBuilder {
        private FeatureWheelPref() {
        }
        public static final int SHOW_DIALOG_FIELD_NUMBER = 1;
        private boolean showDialog_;

        public boolean getShowDialog() {
            return this.showDialog_;
        }

        private void setShowDialog(boolean value) {
            this.showDialog_ = value;
        }

        private void clearShowDialog() {
            this.showDialog_ = false;
        }

        public static final int NEW_LABEL_COUNTER_FIELD_NUMBER = 2;
        private int newLabelCounter_;

        public int getNewLabelCounter() {
            return this.newLabelCounter_;
        }

        private void setNewLabelCounter(int value) {
            this.newLabelCounter_ = value;
        }

        private void clearNewLabelCounter() {
            this.newLabelCounter_ = 0;
        }

        public static gr.garrorel.core.Features.FeatureWheelPref parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static gr.garrorel.core.Features.FeatureWheelPref parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static gr.garrorel.core.Features.FeatureWheelPref parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static gr.garrorel.core.Features.FeatureWheelPref parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static gr.garrorel.core.Features.FeatureWheelPref parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static gr.garrorel.core.Features.FeatureWheelPref parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static gr.garrorel.core.Features.FeatureWheelPref parseFrom(InputStream input)
                throws IOException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static gr.garrorel.core.Features.FeatureWheelPref parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static gr.garrorel.core.Features.FeatureWheelPref parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static gr.garrorel.core.Features.FeatureWheelPref parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static gr.garrorel.core.Features.FeatureWheelPref parseFrom(
                CodedInputStream input)
                throws IOException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static gr.garrorel.core.Features.FeatureWheelPref parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(gr.garrorel.core.Features.FeatureWheelPref prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }
        @Override

        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new gr.garrorel.core.Features.FeatureWheelPref();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "showDialog_",
                            "newLabelCounter_",
                    };
                    java.lang.String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002"
                                    + "\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }

                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<gr.garrorel.core.Features.FeatureWheelPref> parser = PARSER;
                    if (parser == null) {
                        synchronized (gr.garrorel.core.Features.FeatureWheelPref.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<gr.garrorel.core.Features.FeatureWheelPref>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final gr.garrorel.core.Features.FeatureWheelPref DEFAULT_INSTANCE;
        static {

            DEFAULT_INSTANCE = new gr.garrorel.core.Features.FeatureWheelPref();
            GeneratedMessageLite.registerDefaultInstance(
                    FeatureWheelPref.class, DEFAULT_INSTANCE);
        }

        public static gr.garrorel.core.Features.FeatureWheelPref getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<gr.garrorel.core.Features.FeatureWheelPref> PARSER;

        public static Parser<gr.garrorel.core.Features.FeatureWheelPref> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        gr.garrorel.core.Features.FeatureWheelPref, gr.garrorel.core.Features.FeatureWheelPref.Builder>
                implements
                gr.garrorel.core.Features.FeatureWheelPrefOrBuilder {

            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            @Override
            
            public boolean getShowDialog() {
                return instance.getShowDialog();
            }

            public Builder setShowDialog(boolean value) {
                copyOnWrite();
                instance.setShowDialog(value);
                return this;
            }

            public Builder clearShowDialog() {
                copyOnWrite();
                instance.clearShowDialog();
                return this;
            }

            @Override
            
            public int getNewLabelCounter() {
                return instance.getNewLabelCounter();
            }

            public Builder setNewLabelCounter(int value) {
                copyOnWrite();
                instance.setNewLabelCounter(value);
                return this;
            }

            public Builder clearNewLabelCounter() {
                copyOnWrite();
                instance.clearNewLabelCounter();
                return this;
            }

        }
    }

    public interface FeaturesPrefOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasFeatureLotteryPref();

        FeatureLotteryPref getFeatureLotteryPref();

        boolean hasFeatureCountersPref();

        FeatureCountersPref getFeatureCountersPref();

        boolean hasFeatureCouponsPref();

        FeatureCouponsPref getFeatureCouponsPref();

        boolean hasFeatureWheelPref();

        FeatureWheelPref getFeatureWheelPref();
    }

    public static  final class FeaturesPref extends
            GeneratedMessageLite<
                    FeaturesPref, FeaturesPref.Builder> implements
            FeaturesPrefOrBuilder {
        private FeaturesPref() {
        }
        public static final int FEATURELOTTERYPREF_FIELD_NUMBER = 1;
        private gr.garrorel.core.Features.FeatureLotteryPref featureLotteryPref_;

        public boolean hasFeatureLotteryPref() {
            return featureLotteryPref_ != null;
        }

        public gr.garrorel.core.Features.FeatureLotteryPref getFeatureLotteryPref() {
            return featureLotteryPref_ == null ? gr.garrorel.core.Features.FeatureLotteryPref.getDefaultInstance() : featureLotteryPref_;
        }

        private void setFeatureLotteryPref(gr.garrorel.core.Features.FeatureLotteryPref value) {
            value.getClass();
            featureLotteryPref_ = value;
        }

        private void setFeatureLotteryPref(
                gr.garrorel.core.Features.FeatureLotteryPref.Builder builderForValue) {
            featureLotteryPref_ = builderForValue.build();
        }

        private void mergeFeatureLotteryPref(gr.garrorel.core.Features.FeatureLotteryPref value) {
            value.getClass();
            if (featureLotteryPref_ != null &&
                    featureLotteryPref_ != gr.garrorel.core.Features.FeatureLotteryPref.getDefaultInstance()) {
                featureLotteryPref_ =
                        gr.garrorel.core.Features.FeatureLotteryPref.newBuilder(featureLotteryPref_).mergeFrom(value).buildPartial();
            } else {
                featureLotteryPref_ = value;
            }

        }

        private void clearFeatureLotteryPref() {  featureLotteryPref_ = null;
        }

        public static final int FEATURECOUNTERSPREF_FIELD_NUMBER = 2;
        private gr.garrorel.core.Features.FeatureCountersPref featureCountersPref_;

        public boolean hasFeatureCountersPref() {
            return featureCountersPref_ != null;
        }

        public gr.garrorel.core.Features.FeatureCountersPref getFeatureCountersPref() {
            return featureCountersPref_ == null ? gr.garrorel.core.Features.FeatureCountersPref.getDefaultInstance() : featureCountersPref_;
        }

        private void setFeatureCountersPref(gr.garrorel.core.Features.FeatureCountersPref value) {
            value.getClass();
            featureCountersPref_ = value;
        }

        private void setFeatureCountersPref(
                gr.garrorel.core.Features.FeatureCountersPref.Builder builderForValue) {
            featureCountersPref_ = builderForValue.build();
        }

        private void mergeFeatureCountersPref(gr.garrorel.core.Features.FeatureCountersPref value) {
            value.getClass();
            if (featureCountersPref_ != null &&
                    featureCountersPref_ != gr.garrorel.core.Features.FeatureCountersPref.getDefaultInstance()) {
                featureCountersPref_ =
                        gr.garrorel.core.Features.FeatureCountersPref.newBuilder(featureCountersPref_).mergeFrom(value).buildPartial();
            } else {
                featureCountersPref_ = value;
            }

        }

        private void clearFeatureCountersPref() {  featureCountersPref_ = null;
        }

        public static final int FEATURECOUPONSPREF_FIELD_NUMBER = 3;
        private gr.garrorel.core.Features.FeatureCouponsPref featureCouponsPref_;

        public boolean hasFeatureCouponsPref() {
            return featureCouponsPref_ != null;
        }

        public gr.garrorel.core.Features.FeatureCouponsPref getFeatureCouponsPref() {
            return featureCouponsPref_ == null ? gr.garrorel.core.Features.FeatureCouponsPref.getDefaultInstance() : featureCouponsPref_;
        }

        private void setFeatureCouponsPref(gr.garrorel.core.Features.FeatureCouponsPref value) {
            value.getClass();
            featureCouponsPref_ = value;
        }

        private void setFeatureCouponsPref(
                gr.garrorel.core.Features.FeatureCouponsPref.Builder builderForValue) {
            featureCouponsPref_ = builderForValue.build();
        }

        private void mergeFeatureCouponsPref(gr.garrorel.core.Features.FeatureCouponsPref value) {
            value.getClass();
            if (featureCouponsPref_ != null &&
                    featureCouponsPref_ != gr.garrorel.core.Features.FeatureCouponsPref.getDefaultInstance()) {
                featureCouponsPref_ =
                        gr.garrorel.core.Features.FeatureCouponsPref.newBuilder(featureCouponsPref_).mergeFrom(value).buildPartial();
            } else {
                featureCouponsPref_ = value;
            }

        }

        private void clearFeatureCouponsPref() {  featureCouponsPref_ = null;
        }

        public static final int FEATUREWHEELPREF_FIELD_NUMBER = 4;
        private gr.garrorel.core.Features.FeatureWheelPref featureWheelPref_;

        public boolean hasFeatureWheelPref() {
            return featureWheelPref_ != null;
        }

        public gr.garrorel.core.Features.FeatureWheelPref getFeatureWheelPref() {
            return featureWheelPref_ == null ? gr.garrorel.core.Features.FeatureWheelPref.getDefaultInstance() : featureWheelPref_;
        }

        private void setFeatureWheelPref(gr.garrorel.core.Features.FeatureWheelPref value) {
            value.getClass();
            featureWheelPref_ = value;
        }

        private void setFeatureWheelPref(
                gr.garrorel.core.Features.FeatureWheelPref.Builder builderForValue) {
            featureWheelPref_ = builderForValue.build();
        }

        private void mergeFeatureWheelPref(gr.garrorel.core.Features.FeatureWheelPref value) {
            value.getClass();
            if (featureWheelPref_ != null &&
                    featureWheelPref_ != gr.garrorel.core.Features.FeatureWheelPref.getDefaultInstance()) {
                featureWheelPref_ =
                        gr.garrorel.core.Features.FeatureWheelPref.newBuilder(featureWheelPref_).mergeFrom(value).buildPartial();
            } else {
                featureWheelPref_ = value;
            }

        }

        private void clearFeatureWheelPref() {  featureWheelPref_ = null;
        }

        public static gr.garrorel.core.Features.FeaturesPref parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static gr.garrorel.core.Features.FeaturesPref parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static gr.garrorel.core.Features.FeaturesPref parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static gr.garrorel.core.Features.FeaturesPref parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static gr.garrorel.core.Features.FeaturesPref parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static gr.garrorel.core.Features.FeaturesPref parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static gr.garrorel.core.Features.FeaturesPref parseFrom(InputStream input)
                throws IOException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static gr.garrorel.core.Features.FeaturesPref parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static gr.garrorel.core.Features.FeaturesPref parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static gr.garrorel.core.Features.FeaturesPref parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static gr.garrorel.core.Features.FeaturesPref parseFrom(
                CodedInputStream input)
                throws IOException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static gr.garrorel.core.Features.FeaturesPref parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return DEFAULT_INSTANCE.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(gr.garrorel.core.Features.FeaturesPref prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }
        @Override

        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new gr.garrorel.core.Features.FeaturesPref();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "featureLotteryPref_",
                            "featureCountersPref_",
                            "featureCouponsPref_",
                            "featureWheelPref_",
                    };
                    java.lang.String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\t\u0002"
                                    + "\t\u0003\t\u0004\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }

                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<gr.garrorel.core.Features.FeaturesPref> parser = PARSER;
                    if (parser == null) {
                        synchronized (gr.garrorel.core.Features.FeaturesPref.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<gr.garrorel.core.Features.FeaturesPref>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return (byte) 1;
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        private static final gr.garrorel.core.Features.FeaturesPref DEFAULT_INSTANCE;
        static {

            DEFAULT_INSTANCE = new gr.garrorel.core.Features.FeaturesPref();
            GeneratedMessageLite.registerDefaultInstance(
                    FeaturesPref.class, DEFAULT_INSTANCE);
        }

        public static gr.garrorel.core.Features.FeaturesPref getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<gr.garrorel.core.Features.FeaturesPref> PARSER;

        public static Parser<gr.garrorel.core.Features.FeaturesPref> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        gr.garrorel.core.Features.FeaturesPref, gr.garrorel.core.Features.FeaturesPref.Builder>
                implements
                gr.garrorel.core.Features.FeaturesPrefOrBuilder {

            private Builder() {
                super(DEFAULT_INSTANCE);
            }
            @Override
            
            public boolean hasFeatureLotteryPref() {
                return instance.hasFeatureLotteryPref();
            }
            @Override
            
            public gr.garrorel.core.Features.FeatureLotteryPref getFeatureLotteryPref() {
                return instance.getFeatureLotteryPref();
            }

            public Builder setFeatureLotteryPref(gr.garrorel.core.Features.FeatureLotteryPref value) {
                copyOnWrite();
                instance.setFeatureLotteryPref(value);
                return this;
            }

            public Builder setFeatureLotteryPref(
                    gr.garrorel.core.Features.FeatureLotteryPref.Builder builderForValue) {
                copyOnWrite();
                instance.setFeatureLotteryPref(builderForValue);
                return this;
            }

            public Builder mergeFeatureLotteryPref(gr.garrorel.core.Features.FeatureLotteryPref value) {
                copyOnWrite();
                instance.mergeFeatureLotteryPref(value);
                return this;
            }

            public Builder clearFeatureLotteryPref() {
                copyOnWrite();
                instance.clearFeatureLotteryPref();
                return this;
            }

            @Override
            
            public boolean hasFeatureCountersPref() {
                return instance.hasFeatureCountersPref();
            }
            @Override
            
            public gr.garrorel.core.Features.FeatureCountersPref getFeatureCountersPref() {
                return instance.getFeatureCountersPref();
            }

            public Builder setFeatureCountersPref(gr.garrorel.core.Features.FeatureCountersPref value) {
                copyOnWrite();
                instance.setFeatureCountersPref(value);
                return this;
            }

            public Builder setFeatureCountersPref(
                    gr.garrorel.core.Features.FeatureCountersPref.Builder builderForValue) {
                copyOnWrite();
                instance.setFeatureCountersPref(builderForValue);
                return this;
            }

            public Builder mergeFeatureCountersPref(gr.garrorel.core.Features.FeatureCountersPref value) {
                copyOnWrite();
                instance.mergeFeatureCountersPref(value);
                return this;
            }

            public Builder clearFeatureCountersPref() {
                copyOnWrite();
                instance.clearFeatureCountersPref();
                return this;
            }

            @Override
            
            public boolean hasFeatureCouponsPref() {
                return instance.hasFeatureCouponsPref();
            }
            @Override
            
            public gr.garrorel.core.Features.FeatureCouponsPref getFeatureCouponsPref() {
                return instance.getFeatureCouponsPref();
            }

            public Builder setFeatureCouponsPref(gr.garrorel.core.Features.FeatureCouponsPref value) {
                copyOnWrite();
                instance.setFeatureCouponsPref(value);
                return this;
            }

            public Builder setFeatureCouponsPref(
                    gr.garrorel.core.Features.FeatureCouponsPref.Builder builderForValue) {
                copyOnWrite();
                instance.setFeatureCouponsPref(builderForValue);
                return this;
            }

            public Builder mergeFeatureCouponsPref(gr.garrorel.core.Features.FeatureCouponsPref value) {
                copyOnWrite();
                instance.mergeFeatureCouponsPref(value);
                return this;
            }

            public Builder clearFeatureCouponsPref() {
                copyOnWrite();
                instance.clearFeatureCouponsPref();
                return this;
            }

            @Override
            
            public boolean hasFeatureWheelPref() {
                return instance.hasFeatureWheelPref();
            }
            @Override
            
            public gr.garrorel.core.Features.FeatureWheelPref getFeatureWheelPref() {
                return instance.getFeatureWheelPref();
            }

            public Builder setFeatureWheelPref(gr.garrorel.core.Features.FeatureWheelPref value) {
                copyOnWrite();
                instance.setFeatureWheelPref(value);
                return this;
            }

            public Builder setFeatureWheelPref(
                    gr.garrorel.core.Features.FeatureWheelPref.Builder builderForValue) {
                copyOnWrite();
                instance.setFeatureWheelPref(builderForValue);
                return this;
            }

            public Builder mergeFeatureWheelPref(gr.garrorel.core.Features.FeatureWheelPref value) {
                copyOnWrite();
                instance.mergeFeatureWheelPref(value);
                return this;
            }

            public Builder clearFeatureWheelPref() {
                copyOnWrite();
                instance.clearFeatureWheelPref();
                return this;
            }

        }
    }

}
