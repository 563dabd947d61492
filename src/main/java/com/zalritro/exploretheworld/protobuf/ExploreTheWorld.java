package com.zalritro.exploretheworld.protobuf;

public final class ExploreTheWorld {
  private ExploreTheWorld() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public static final class ETWMonthData extends
      com.google.protobuf.GeneratedMessageLite<
          ETWMonthData, ETWMonthData.Builder> implements
      ETWMonthDataOrBuilder {
    private ETWMonthData() {
      dd_ = "";
      lp_ = "";
      lpDisp_ = "";
    }
    public static final int DD_FIELD_NUMBER = 1;
    private java.lang.String dd_;
    @java.lang.Override
    public java.lang.String getDd() {
      return dd_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(dd_);
    }
    private void setDd(
        java.lang.String value) {
      value.getClass();
  
      dd_ = value;
    }
    private void clearDd() {
      
      dd_ = getDefaultInstance().getDd();
    }
    private void setDdBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      dd_ = value.toStringUtf8();
      
    }
  
    public static final int LP_FIELD_NUMBER = 2;
    private java.lang.String lp_;
    @java.lang.Override
    public java.lang.String getLp() {
      return lp_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLpBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(lp_);
    }
    private void setLp(
        java.lang.String value) {
      value.getClass();
  
      lp_ = value;
    }
    private void clearLp() {
      
      lp_ = getDefaultInstance().getLp();
    }
    private void setLpBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      lp_ = value.toStringUtf8();
      
    }
  
    public static final int LPDISP_FIELD_NUMBER = 3;
    private java.lang.String lpDisp_;
    @java.lang.Override
    public java.lang.String getLpDisp() {
      return lpDisp_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLpDispBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(lpDisp_);
    }
    private void setLpDisp(
        java.lang.String value) {
      value.getClass();
  
      lpDisp_ = value;
    }
    private void clearLpDisp() {
      
      lpDisp_ = getDefaultInstance().getLpDisp();
    }
    private void setLpDispBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      lpDisp_ = value.toStringUtf8();
      
    }
  
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
  
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
  
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData, Builder> implements
        com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthDataOrBuilder {
      // Construct using com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
  
  
      @java.lang.Override
      public java.lang.String getDd() {
        return instance.getDd();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getDdBytes() {
        return instance.getDdBytes();
      }
      public Builder setDd(
          java.lang.String value) {
        copyOnWrite();
        instance.setDd(value);
        return this;
      }
      public Builder clearDd() {
        copyOnWrite();
        instance.clearDd();
        return this;
      }
      public Builder setDdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDdBytes(value);
        return this;
      }
  
      @java.lang.Override
      public java.lang.String getLp() {
        return instance.getLp();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLpBytes() {
        return instance.getLpBytes();
      }
      public Builder setLp(
          java.lang.String value) {
        copyOnWrite();
        instance.setLp(value);
        return this;
      }
      public Builder clearLp() {
        copyOnWrite();
        instance.clearLp();
        return this;
      }
      public Builder setLpBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLpBytes(value);
        return this;
      }
  
      @java.lang.Override
      public java.lang.String getLpDisp() {
        return instance.getLpDisp();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLpDispBytes() {
        return instance.getLpDispBytes();
      }
      public Builder setLpDisp(
          java.lang.String value) {
        copyOnWrite();
        instance.setLpDisp(value);
        return this;
      }
      public Builder clearLpDisp() {
        copyOnWrite();
        instance.clearLpDisp();
        return this;
      }
      public Builder setLpDispBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLpDispBytes(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "dd_",
              "lp_",
              "lpDisp_",
            };
            java.lang.String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0208\u0002" +
                "\u0208\u0003\u0208";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData> parser = PARSER;
          if (parser == null) {
            synchronized (com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData>(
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
  
  
    private static final com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData DEFAULT_INSTANCE;
    static {
      ETWMonthData defaultInstance = new ETWMonthData();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ETWMonthData.class, defaultInstance);
    }
  
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
  
    private static volatile com.google.protobuf.Parser<ETWMonthData> PARSER;
  
    public static com.google.protobuf.Parser<ETWMonthData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  
  public interface ETWMonthDataOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
  
    java.lang.String getDd();
    com.google.protobuf.ByteString
        getDdBytes();
  
    java.lang.String getLp();
    com.google.protobuf.ByteString
        getLpBytes();
  
    java.lang.String getLpDisp();
    com.google.protobuf.ByteString
        getLpDispBytes();
  }
  public static final class ETWYearlyData extends
      com.google.protobuf.GeneratedMessageLite<
          ETWYearlyData, ETWYearlyData.Builder> implements
      ETWYearlyDataOrBuilder {
    private ETWYearlyData() {
      monthName_ = "";
      lp_ = "";
      lpDisp_ = "";
      days_ = emptyProtobufList();
    }
    public static final int MONTHNAME_FIELD_NUMBER = 1;
    private java.lang.String monthName_;
    @java.lang.Override
    public java.lang.String getMonthName() {
      return monthName_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getMonthNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(monthName_);
    }
    private void setMonthName(
        java.lang.String value) {
      value.getClass();
  
      monthName_ = value;
    }
    private void clearMonthName() {
      
      monthName_ = getDefaultInstance().getMonthName();
    }
    private void setMonthNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      monthName_ = value.toStringUtf8();
      
    }
  
    public static final int LP_FIELD_NUMBER = 2;
    private java.lang.String lp_;
    @java.lang.Override
    public java.lang.String getLp() {
      return lp_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLpBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(lp_);
    }
    private void setLp(
        java.lang.String value) {
      value.getClass();
  
      lp_ = value;
    }
    private void clearLp() {
      
      lp_ = getDefaultInstance().getLp();
    }
    private void setLpBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      lp_ = value.toStringUtf8();
      
    }
  
    public static final int LPDISP_FIELD_NUMBER = 3;
    private java.lang.String lpDisp_;
    @java.lang.Override
    public java.lang.String getLpDisp() {
      return lpDisp_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLpDispBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(lpDisp_);
    }
    private void setLpDisp(
        java.lang.String value) {
      value.getClass();
  
      lpDisp_ = value;
    }
    private void clearLpDisp() {
      
      lpDisp_ = getDefaultInstance().getLpDisp();
    }
    private void setLpDispBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      lpDisp_ = value.toStringUtf8();
      
    }
  
    public static final int DAYS_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData> days_;
    @java.lang.Override
    public java.util.List<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData> getDaysList() {
      return days_;
    }
    public java.util.List<? extends com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthDataOrBuilder> 
        getDaysOrBuilderList() {
      return days_;
    }
    @java.lang.Override
    public int getDaysCount() {
      return days_.size();
    }
    @java.lang.Override
    public com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData getDays(int index) {
      return days_.get(index);
    }
    public com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthDataOrBuilder getDaysOrBuilder(
        int index) {
      return days_.get(index);
    }
    private void ensureDaysIsMutable() {
      com.google.protobuf.Internal.ProtobufList<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData> tmp = days_;
      if (!tmp.isModifiable()) {
        days_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
      }
    }
  
    private void setDays(
        int index, com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData value) {
      value.getClass();
      ensureDaysIsMutable();
      days_.set(index, value);
    }
    private void addDays(com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData value) {
      value.getClass();
      ensureDaysIsMutable();
      days_.add(value);
    }
    private void addDays(
        int index, com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData value) {
      value.getClass();
      ensureDaysIsMutable();
      days_.add(index, value);
    }
    private void addAllDays(
        java.lang.Iterable<? extends com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData> values) {
      ensureDaysIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, days_);
    }
    private void clearDays() {
      days_ = emptyProtobufList();
    }
    private void removeDays(int index) {
      ensureDaysIsMutable();
      days_.remove(index);
    }
  
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
  
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
  
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData, Builder> implements
        com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyDataOrBuilder {
      // Construct using com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
  
  
      @java.lang.Override
      public java.lang.String getMonthName() {
        return instance.getMonthName();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getMonthNameBytes() {
        return instance.getMonthNameBytes();
      }
      public Builder setMonthName(
          java.lang.String value) {
        copyOnWrite();
        instance.setMonthName(value);
        return this;
      }
      public Builder clearMonthName() {
        copyOnWrite();
        instance.clearMonthName();
        return this;
      }
      public Builder setMonthNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setMonthNameBytes(value);
        return this;
      }
  
      @java.lang.Override
      public java.lang.String getLp() {
        return instance.getLp();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLpBytes() {
        return instance.getLpBytes();
      }
      public Builder setLp(
          java.lang.String value) {
        copyOnWrite();
        instance.setLp(value);
        return this;
      }
      public Builder clearLp() {
        copyOnWrite();
        instance.clearLp();
        return this;
      }
      public Builder setLpBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLpBytes(value);
        return this;
      }
  
      @java.lang.Override
      public java.lang.String getLpDisp() {
        return instance.getLpDisp();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLpDispBytes() {
        return instance.getLpDispBytes();
      }
      public Builder setLpDisp(
          java.lang.String value) {
        copyOnWrite();
        instance.setLpDisp(value);
        return this;
      }
      public Builder clearLpDisp() {
        copyOnWrite();
        instance.clearLpDisp();
        return this;
      }
      public Builder setLpDispBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLpDispBytes(value);
        return this;
      }
  
      @java.lang.Override
      public java.util.List<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData> getDaysList() {
        return java.util.Collections.unmodifiableList(
            instance.getDaysList());
      }
      @java.lang.Override
      public int getDaysCount() {
        return instance.getDaysCount();
      }
      @java.lang.Override
      public com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData getDays(int index) {
        return instance.getDays(index);
      }
      public Builder setDays(
          int index, com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData value) {
        copyOnWrite();
        instance.setDays(index, value);
        return this;
      }
      public Builder setDays(
          int index, com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData.Builder builderForValue) {
        copyOnWrite();
        instance.setDays(index,
            builderForValue.build());
        return this;
      }
      public Builder addDays(com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData value) {
        copyOnWrite();
        instance.addDays(value);
        return this;
      }
      public Builder addDays(
          int index, com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData value) {
        copyOnWrite();
        instance.addDays(index, value);
        return this;
      }
      public Builder addDays(
          com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData.Builder builderForValue) {
        copyOnWrite();
        instance.addDays(builderForValue.build());
        return this;
      }
      public Builder addDays(
          int index, com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData.Builder builderForValue) {
        copyOnWrite();
        instance.addDays(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllDays(
          java.lang.Iterable<? extends com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData> values) {
        copyOnWrite();
        instance.addAllDays(values);
        return this;
      }
      public Builder clearDays() {
        copyOnWrite();
        instance.clearDays();
        return this;
      }
      public Builder removeDays(int index) {
        copyOnWrite();
        instance.removeDays(index);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "monthName_",
              "lp_",
              "lpDisp_",
              "days_",
              com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData.class,
            };
            java.lang.String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\u0208\u0002" +
                "\u0208\u0003\u0208\u0004\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData> parser = PARSER;
          if (parser == null) {
            synchronized (com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData>(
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
  
  
    private static final com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData DEFAULT_INSTANCE;
    static {
      ETWYearlyData defaultInstance = new ETWYearlyData();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ETWYearlyData.class, defaultInstance);
    }
  
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
  
    private static volatile com.google.protobuf.Parser<ETWYearlyData> PARSER;
  
    public static com.google.protobuf.Parser<ETWYearlyData> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  
  public interface ETWYearlyDataOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
  
    java.lang.String getMonthName();
    com.google.protobuf.ByteString
        getMonthNameBytes();
  
    java.lang.String getLp();
    com.google.protobuf.ByteString
        getLpBytes();
  
    java.lang.String getLpDisp();
    com.google.protobuf.ByteString
        getLpDispBytes();
  
    java.util.List<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData> 
        getDaysList();
    com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWMonthData getDays(int index);
    int getDaysCount();
  }
  public static final class ETWYearlyMonthResponse extends
      com.google.protobuf.GeneratedMessageLite<
          ETWYearlyMonthResponse, ETWYearlyMonthResponse.Builder> implements
      ETWYearlyMonthResponseOrBuilder {
    private ETWYearlyMonthResponse() {
      cityName_ = "";
      cityCode_ = "";
      countryCode_ = "";
      lp_ = "";
      lpDisp_ = "";
      imgUrl_ = "";
      yearlyPrices_ = emptyProtobufList();
    }
    public static final int CITYNAME_FIELD_NUMBER = 1;
    private java.lang.String cityName_;
    @java.lang.Override
    public java.lang.String getCityName() {
      return cityName_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCityNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(cityName_);
    }
    private void setCityName(
        java.lang.String value) {
      value.getClass();
  
      cityName_ = value;
    }
    private void clearCityName() {
      
      cityName_ = getDefaultInstance().getCityName();
    }
    private void setCityNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      cityName_ = value.toStringUtf8();
      
    }
  
    public static final int CITYCODE_FIELD_NUMBER = 2;
    private java.lang.String cityCode_;
    @java.lang.Override
    public java.lang.String getCityCode() {
      return cityCode_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCityCodeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(cityCode_);
    }
    private void setCityCode(
        java.lang.String value) {
      value.getClass();
  
      cityCode_ = value;
    }
    private void clearCityCode() {
      
      cityCode_ = getDefaultInstance().getCityCode();
    }
    private void setCityCodeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      cityCode_ = value.toStringUtf8();
      
    }
  
    public static final int COUNTRYCODE_FIELD_NUMBER = 3;
    private java.lang.String countryCode_;
    @java.lang.Override
    public java.lang.String getCountryCode() {
      return countryCode_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCountryCodeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(countryCode_);
    }
    private void setCountryCode(
        java.lang.String value) {
      value.getClass();
  
      countryCode_ = value;
    }
    private void clearCountryCode() {
      
      countryCode_ = getDefaultInstance().getCountryCode();
    }
    private void setCountryCodeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      countryCode_ = value.toStringUtf8();
      
    }
  
    public static final int LP_FIELD_NUMBER = 4;
    private java.lang.String lp_;
    @java.lang.Override
    public java.lang.String getLp() {
      return lp_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLpBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(lp_);
    }
    private void setLp(
        java.lang.String value) {
      value.getClass();
  
      lp_ = value;
    }
    private void clearLp() {
      
      lp_ = getDefaultInstance().getLp();
    }
    private void setLpBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      lp_ = value.toStringUtf8();
      
    }
  
    public static final int LPDISP_FIELD_NUMBER = 5;
    private java.lang.String lpDisp_;
    @java.lang.Override
    public java.lang.String getLpDisp() {
      return lpDisp_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLpDispBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(lpDisp_);
    }
    private void setLpDisp(
        java.lang.String value) {
      value.getClass();
  
      lpDisp_ = value;
    }
    private void clearLpDisp() {
      
      lpDisp_ = getDefaultInstance().getLpDisp();
    }
    private void setLpDispBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      lpDisp_ = value.toStringUtf8();
      
    }
  
    public static final int IMGURL_FIELD_NUMBER = 6;
    private java.lang.String imgUrl_;
    @java.lang.Override
    public java.lang.String getImgUrl() {
      return imgUrl_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getImgUrlBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(imgUrl_);
    }
    private void setImgUrl(
        java.lang.String value) {
      value.getClass();
  
      imgUrl_ = value;
    }
    private void clearImgUrl() {
      
      imgUrl_ = getDefaultInstance().getImgUrl();
    }
    private void setImgUrlBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      imgUrl_ = value.toStringUtf8();
      
    }
  
    public static final int YEARLYPRICES_FIELD_NUMBER = 7;
    private com.google.protobuf.Internal.ProtobufList<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData> yearlyPrices_;
    @java.lang.Override
    public java.util.List<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData> getYearlyPricesList() {
      return yearlyPrices_;
    }
    public java.util.List<? extends com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyDataOrBuilder> 
        getYearlyPricesOrBuilderList() {
      return yearlyPrices_;
    }
    @java.lang.Override
    public int getYearlyPricesCount() {
      return yearlyPrices_.size();
    }
    @java.lang.Override
    public com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData getYearlyPrices(int index) {
      return yearlyPrices_.get(index);
    }
    public com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyDataOrBuilder getYearlyPricesOrBuilder(
        int index) {
      return yearlyPrices_.get(index);
    }
    private void ensureYearlyPricesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData> tmp = yearlyPrices_;
      if (!tmp.isModifiable()) {
        yearlyPrices_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
      }
    }
  
    private void setYearlyPrices(
        int index, com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData value) {
      value.getClass();
      ensureYearlyPricesIsMutable();
      yearlyPrices_.set(index, value);
    }
    private void addYearlyPrices(com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData value) {
      value.getClass();
      ensureYearlyPricesIsMutable();
      yearlyPrices_.add(value);
    }
    private void addYearlyPrices(
        int index, com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData value) {
      value.getClass();
      ensureYearlyPricesIsMutable();
      yearlyPrices_.add(index, value);
    }
    private void addAllYearlyPrices(
        java.lang.Iterable<? extends com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData> values) {
      ensureYearlyPricesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, yearlyPrices_);
    }
    private void clearYearlyPrices() {
      yearlyPrices_ = emptyProtobufList();
    }
    private void removeYearlyPrices(int index) {
      ensureYearlyPricesIsMutable();
      yearlyPrices_.remove(index);
    }
  
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyMonthResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyMonthResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyMonthResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyMonthResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyMonthResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyMonthResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyMonthResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyMonthResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyMonthResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyMonthResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyMonthResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyMonthResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
  
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyMonthResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
  
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyMonthResponse, Builder> implements
        com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyMonthResponseOrBuilder {
      // Construct using com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyMonthResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
  
  
      @java.lang.Override
      public java.lang.String getCityName() {
        return instance.getCityName();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCityNameBytes() {
        return instance.getCityNameBytes();
      }
      public Builder setCityName(
          java.lang.String value) {
        copyOnWrite();
        instance.setCityName(value);
        return this;
      }
      public Builder clearCityName() {
        copyOnWrite();
        instance.clearCityName();
        return this;
      }
      public Builder setCityNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCityNameBytes(value);
        return this;
      }
  
      @java.lang.Override
      public java.lang.String getCityCode() {
        return instance.getCityCode();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCityCodeBytes() {
        return instance.getCityCodeBytes();
      }
      public Builder setCityCode(
          java.lang.String value) {
        copyOnWrite();
        instance.setCityCode(value);
        return this;
      }
      public Builder clearCityCode() {
        copyOnWrite();
        instance.clearCityCode();
        return this;
      }
      public Builder setCityCodeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCityCodeBytes(value);
        return this;
      }
  
      @java.lang.Override
      public java.lang.String getCountryCode() {
        return instance.getCountryCode();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCountryCodeBytes() {
        return instance.getCountryCodeBytes();
      }
      public Builder setCountryCode(
          java.lang.String value) {
        copyOnWrite();
        instance.setCountryCode(value);
        return this;
      }
      public Builder clearCountryCode() {
        copyOnWrite();
        instance.clearCountryCode();
        return this;
      }
      public Builder setCountryCodeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCountryCodeBytes(value);
        return this;
      }
  
      @java.lang.Override
      public java.lang.String getLp() {
        return instance.getLp();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLpBytes() {
        return instance.getLpBytes();
      }
      public Builder setLp(
          java.lang.String value) {
        copyOnWrite();
        instance.setLp(value);
        return this;
      }
      public Builder clearLp() {
        copyOnWrite();
        instance.clearLp();
        return this;
      }
      public Builder setLpBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLpBytes(value);
        return this;
      }
  
      @java.lang.Override
      public java.lang.String getLpDisp() {
        return instance.getLpDisp();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLpDispBytes() {
        return instance.getLpDispBytes();
      }
      public Builder setLpDisp(
          java.lang.String value) {
        copyOnWrite();
        instance.setLpDisp(value);
        return this;
      }
      public Builder clearLpDisp() {
        copyOnWrite();
        instance.clearLpDisp();
        return this;
      }
      public Builder setLpDispBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLpDispBytes(value);
        return this;
      }
  
      @java.lang.Override
      public java.lang.String getImgUrl() {
        return instance.getImgUrl();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getImgUrlBytes() {
        return instance.getImgUrlBytes();
      }
      public Builder setImgUrl(
          java.lang.String value) {
        copyOnWrite();
        instance.setImgUrl(value);
        return this;
      }
      public Builder clearImgUrl() {
        copyOnWrite();
        instance.clearImgUrl();
        return this;
      }
      public Builder setImgUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setImgUrlBytes(value);
        return this;
      }
  
      @java.lang.Override
      public java.util.List<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData> getYearlyPricesList() {
        return java.util.Collections.unmodifiableList(
            instance.getYearlyPricesList());
      }
      @java.lang.Override
      public int getYearlyPricesCount() {
        return instance.getYearlyPricesCount();
      }
      @java.lang.Override
      public com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData getYearlyPrices(int index) {
        return instance.getYearlyPrices(index);
      }
      public Builder setYearlyPrices(
          int index, com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData value) {
        copyOnWrite();
        instance.setYearlyPrices(index, value);
        return this;
      }
      public Builder setYearlyPrices(
          int index, com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData.Builder builderForValue) {
        copyOnWrite();
        instance.setYearlyPrices(index,
            builderForValue.build());
        return this;
      }
      public Builder addYearlyPrices(com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData value) {
        copyOnWrite();
        instance.addYearlyPrices(value);
        return this;
      }
      public Builder addYearlyPrices(
          int index, com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData value) {
        copyOnWrite();
        instance.addYearlyPrices(index, value);
        return this;
      }
      public Builder addYearlyPrices(
          com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData.Builder builderForValue) {
        copyOnWrite();
        instance.addYearlyPrices(builderForValue.build());
        return this;
      }
      public Builder addYearlyPrices(
          int index, com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData.Builder builderForValue) {
        copyOnWrite();
        instance.addYearlyPrices(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllYearlyPrices(
          java.lang.Iterable<? extends com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData> values) {
        copyOnWrite();
        instance.addAllYearlyPrices(values);
        return this;
      }
      public Builder clearYearlyPrices() {
        copyOnWrite();
        instance.clearYearlyPrices();
        return this;
      }
      public Builder removeYearlyPrices(int index) {
        copyOnWrite();
        instance.removeYearlyPrices(index);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyMonthResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "cityName_",
              "cityCode_",
              "countryCode_",
              "lp_",
              "lpDisp_",
              "imgUrl_",
              "yearlyPrices_",
              com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData.class,
            };
            java.lang.String info =
                "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0001\u0000\u0001\u0208\u0002" +
                "\u0208\u0003\u0208\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyMonthResponse> parser = PARSER;
          if (parser == null) {
            synchronized (com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyMonthResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyMonthResponse>(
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
  
  
    private static final com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyMonthResponse DEFAULT_INSTANCE;
    static {
      ETWYearlyMonthResponse defaultInstance = new ETWYearlyMonthResponse();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ETWYearlyMonthResponse.class, defaultInstance);
    }
  
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyMonthResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
  
    private static volatile com.google.protobuf.Parser<ETWYearlyMonthResponse> PARSER;
  
    public static com.google.protobuf.Parser<ETWYearlyMonthResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  
  public interface ETWYearlyMonthResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
  
    java.lang.String getCityName();
    com.google.protobuf.ByteString
        getCityNameBytes();
  
    java.lang.String getCityCode();
    com.google.protobuf.ByteString
        getCityCodeBytes();
  
    java.lang.String getCountryCode();
    com.google.protobuf.ByteString
        getCountryCodeBytes();
  
    java.lang.String getLp();
    com.google.protobuf.ByteString
        getLpBytes();
  
    java.lang.String getLpDisp();
    com.google.protobuf.ByteString
        getLpDispBytes();
  
    java.lang.String getImgUrl();
    com.google.protobuf.ByteString
        getImgUrlBytes();
  
    java.util.List<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData> 
        getYearlyPricesList();
    com.zalritro.exploretheworld.protobuf.ExploreTheWorld.ETWYearlyData getYearlyPrices(int index);
    int getYearlyPricesCount();
  }
  public static final class Cities extends
      com.google.protobuf.GeneratedMessageLite<
          Cities, Cities.Builder> implements
      CitiesOrBuilder {
    private Cities() {
      cityName_ = "";
      cityCode_ = "";
      countryCode_ = "";
      lp_ = "";
      lpDisp_ = "";
      imgUrl_ = "";
    }
    public static final int CITYNAME_FIELD_NUMBER = 9;
    private java.lang.String cityName_;
    @java.lang.Override
    public java.lang.String getCityName() {
      return cityName_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCityNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(cityName_);
    }
    private void setCityName(
        java.lang.String value) {
      value.getClass();
  
      cityName_ = value;
    }
    private void clearCityName() {
      
      cityName_ = getDefaultInstance().getCityName();
    }
    private void setCityNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      cityName_ = value.toStringUtf8();
      
    }
  
    public static final int CITYCODE_FIELD_NUMBER = 10;
    private java.lang.String cityCode_;
    @java.lang.Override
    public java.lang.String getCityCode() {
      return cityCode_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCityCodeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(cityCode_);
    }
    private void setCityCode(
        java.lang.String value) {
      value.getClass();
  
      cityCode_ = value;
    }
    private void clearCityCode() {
      
      cityCode_ = getDefaultInstance().getCityCode();
    }
    private void setCityCodeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      cityCode_ = value.toStringUtf8();
      
    }
  
    public static final int COUNTRYCODE_FIELD_NUMBER = 11;
    private java.lang.String countryCode_;
    @java.lang.Override
    public java.lang.String getCountryCode() {
      return countryCode_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getCountryCodeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(countryCode_);
    }
    private void setCountryCode(
        java.lang.String value) {
      value.getClass();
  
      countryCode_ = value;
    }
    private void clearCountryCode() {
      
      countryCode_ = getDefaultInstance().getCountryCode();
    }
    private void setCountryCodeBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      countryCode_ = value.toStringUtf8();
      
    }
  
    public static final int LP_FIELD_NUMBER = 12;
    private java.lang.String lp_;
    @java.lang.Override
    public java.lang.String getLp() {
      return lp_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLpBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(lp_);
    }
    private void setLp(
        java.lang.String value) {
      value.getClass();
  
      lp_ = value;
    }
    private void clearLp() {
      
      lp_ = getDefaultInstance().getLp();
    }
    private void setLpBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      lp_ = value.toStringUtf8();
      
    }
  
    public static final int LPDISP_FIELD_NUMBER = 13;
    private java.lang.String lpDisp_;
    @java.lang.Override
    public java.lang.String getLpDisp() {
      return lpDisp_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLpDispBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(lpDisp_);
    }
    private void setLpDisp(
        java.lang.String value) {
      value.getClass();
  
      lpDisp_ = value;
    }
    private void clearLpDisp() {
      
      lpDisp_ = getDefaultInstance().getLpDisp();
    }
    private void setLpDispBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      lpDisp_ = value.toStringUtf8();
      
    }
  
    public static final int IMGURL_FIELD_NUMBER = 14;
    private java.lang.String imgUrl_;
    @java.lang.Override
    public java.lang.String getImgUrl() {
      return imgUrl_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getImgUrlBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(imgUrl_);
    }
    private void setImgUrl(
        java.lang.String value) {
      value.getClass();
  
      imgUrl_ = value;
    }
    private void clearImgUrl() {
      
      imgUrl_ = getDefaultInstance().getImgUrl();
    }
    private void setImgUrlBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      imgUrl_ = value.toStringUtf8();
      
    }
  
    public static final int ISSELECTED_FIELD_NUMBER = 15;
    private boolean isSelected_;
    @java.lang.Override
    public boolean getIsSelected() {
      return isSelected_;
    }
    private void setIsSelected(boolean value) {
      
      isSelected_ = value;
    }
    private void clearIsSelected() {
      
      isSelected_ = false;
    }
  
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
  
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
  
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities, Builder> implements
        com.zalritro.exploretheworld.protobuf.ExploreTheWorld.CitiesOrBuilder {
      // Construct using com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
  
  
      @java.lang.Override
      public java.lang.String getCityName() {
        return instance.getCityName();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCityNameBytes() {
        return instance.getCityNameBytes();
      }
      public Builder setCityName(
          java.lang.String value) {
        copyOnWrite();
        instance.setCityName(value);
        return this;
      }
      public Builder clearCityName() {
        copyOnWrite();
        instance.clearCityName();
        return this;
      }
      public Builder setCityNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCityNameBytes(value);
        return this;
      }
  
      @java.lang.Override
      public java.lang.String getCityCode() {
        return instance.getCityCode();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCityCodeBytes() {
        return instance.getCityCodeBytes();
      }
      public Builder setCityCode(
          java.lang.String value) {
        copyOnWrite();
        instance.setCityCode(value);
        return this;
      }
      public Builder clearCityCode() {
        copyOnWrite();
        instance.clearCityCode();
        return this;
      }
      public Builder setCityCodeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCityCodeBytes(value);
        return this;
      }
  
      @java.lang.Override
      public java.lang.String getCountryCode() {
        return instance.getCountryCode();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getCountryCodeBytes() {
        return instance.getCountryCodeBytes();
      }
      public Builder setCountryCode(
          java.lang.String value) {
        copyOnWrite();
        instance.setCountryCode(value);
        return this;
      }
      public Builder clearCountryCode() {
        copyOnWrite();
        instance.clearCountryCode();
        return this;
      }
      public Builder setCountryCodeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCountryCodeBytes(value);
        return this;
      }
  
      @java.lang.Override
      public java.lang.String getLp() {
        return instance.getLp();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLpBytes() {
        return instance.getLpBytes();
      }
      public Builder setLp(
          java.lang.String value) {
        copyOnWrite();
        instance.setLp(value);
        return this;
      }
      public Builder clearLp() {
        copyOnWrite();
        instance.clearLp();
        return this;
      }
      public Builder setLpBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLpBytes(value);
        return this;
      }
  
      @java.lang.Override
      public java.lang.String getLpDisp() {
        return instance.getLpDisp();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLpDispBytes() {
        return instance.getLpDispBytes();
      }
      public Builder setLpDisp(
          java.lang.String value) {
        copyOnWrite();
        instance.setLpDisp(value);
        return this;
      }
      public Builder clearLpDisp() {
        copyOnWrite();
        instance.clearLpDisp();
        return this;
      }
      public Builder setLpDispBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLpDispBytes(value);
        return this;
      }
  
      @java.lang.Override
      public java.lang.String getImgUrl() {
        return instance.getImgUrl();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getImgUrlBytes() {
        return instance.getImgUrlBytes();
      }
      public Builder setImgUrl(
          java.lang.String value) {
        copyOnWrite();
        instance.setImgUrl(value);
        return this;
      }
      public Builder clearImgUrl() {
        copyOnWrite();
        instance.clearImgUrl();
        return this;
      }
      public Builder setImgUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setImgUrlBytes(value);
        return this;
      }
  
      @java.lang.Override
      public boolean getIsSelected() {
        return instance.getIsSelected();
      }
      public Builder setIsSelected(boolean value) {
        copyOnWrite();
        instance.setIsSelected(value);
        return this;
      }
      public Builder clearIsSelected() {
        copyOnWrite();
        instance.clearIsSelected();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "cityName_",
              "cityCode_",
              "countryCode_",
              "lp_",
              "lpDisp_",
              "imgUrl_",
              "isSelected_",
            };
            java.lang.String info =
                "\u0000\u0007\u0000\u0000\t\u000f\u0007\u0000\u0000\u0000\t\u0208\n\u0208\u000b" +
                "\u0208\f\u0208\r\u0208\u000e\u0208\u000f\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities> parser = PARSER;
          if (parser == null) {
            synchronized (com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities>(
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
  
  
    private static final com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities DEFAULT_INSTANCE;
    static {
      Cities defaultInstance = new Cities();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        Cities.class, defaultInstance);
    }
  
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
  
    private static volatile com.google.protobuf.Parser<Cities> PARSER;
  
    public static com.google.protobuf.Parser<Cities> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  
  public interface CitiesOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
  
    java.lang.String getCityName();
    com.google.protobuf.ByteString
        getCityNameBytes();
  
    java.lang.String getCityCode();
    com.google.protobuf.ByteString
        getCityCodeBytes();
  
    java.lang.String getCountryCode();
    com.google.protobuf.ByteString
        getCountryCodeBytes();
  
    java.lang.String getLp();
    com.google.protobuf.ByteString
        getLpBytes();
  
    java.lang.String getLpDisp();
    com.google.protobuf.ByteString
        getLpDispBytes();
  
    java.lang.String getImgUrl();
    com.google.protobuf.ByteString
        getImgUrlBytes();
  
    boolean getIsSelected();
  }
  public static final class GetScopeDataResponse extends
      com.google.protobuf.GeneratedMessageLite<
          GetScopeDataResponse, GetScopeDataResponse.Builder> implements
      GetScopeDataResponseOrBuilder {
    private GetScopeDataResponse() {
      regionName_ = "";
      lp_ = "";
      lpDisp_ = "";
      imgUrl_ = "";
      cityArr_ = emptyProtobufList();
    }
    public static final int REGIONNAME_FIELD_NUMBER = 2;
    private java.lang.String regionName_;
    @java.lang.Override
    public java.lang.String getRegionName() {
      return regionName_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getRegionNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(regionName_);
    }
    private void setRegionName(
        java.lang.String value) {
      value.getClass();
  
      regionName_ = value;
    }
    private void clearRegionName() {
      
      regionName_ = getDefaultInstance().getRegionName();
    }
    private void setRegionNameBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      regionName_ = value.toStringUtf8();
      
    }
  
    public static final int ID_FIELD_NUMBER = 3;
    private int id_;
    @java.lang.Override
    public int getId() {
      return id_;
    }
    private void setId(int value) {
      
      id_ = value;
    }
    private void clearId() {
      
      id_ = 0;
    }
  
    public static final int LP_FIELD_NUMBER = 4;
    private java.lang.String lp_;
    @java.lang.Override
    public java.lang.String getLp() {
      return lp_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLpBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(lp_);
    }
    private void setLp(
        java.lang.String value) {
      value.getClass();
  
      lp_ = value;
    }
    private void clearLp() {
      
      lp_ = getDefaultInstance().getLp();
    }
    private void setLpBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      lp_ = value.toStringUtf8();
      
    }
  
    public static final int LPDISP_FIELD_NUMBER = 5;
    private java.lang.String lpDisp_;
    @java.lang.Override
    public java.lang.String getLpDisp() {
      return lpDisp_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLpDispBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(lpDisp_);
    }
    private void setLpDisp(
        java.lang.String value) {
      value.getClass();
  
      lpDisp_ = value;
    }
    private void clearLpDisp() {
      
      lpDisp_ = getDefaultInstance().getLpDisp();
    }
    private void setLpDispBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      lpDisp_ = value.toStringUtf8();
      
    }
  
    public static final int IMGURL_FIELD_NUMBER = 6;
    private java.lang.String imgUrl_;
    @java.lang.Override
    public java.lang.String getImgUrl() {
      return imgUrl_;
    }
    @java.lang.Override
    public com.google.protobuf.ByteString
        getImgUrlBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(imgUrl_);
    }
    private void setImgUrl(
        java.lang.String value) {
      value.getClass();
  
      imgUrl_ = value;
    }
    private void clearImgUrl() {
      
      imgUrl_ = getDefaultInstance().getImgUrl();
    }
    private void setImgUrlBytes(
        com.google.protobuf.ByteString value) {
      checkByteStringIsUtf8(value);
      imgUrl_ = value.toStringUtf8();
      
    }
  
    public static final int CITYARR_FIELD_NUMBER = 7;
    private com.google.protobuf.Internal.ProtobufList<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities> cityArr_;
    @java.lang.Override
    public java.util.List<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities> getCityArrList() {
      return cityArr_;
    }
    public java.util.List<? extends com.zalritro.exploretheworld.protobuf.ExploreTheWorld.CitiesOrBuilder> 
        getCityArrOrBuilderList() {
      return cityArr_;
    }
    @java.lang.Override
    public int getCityArrCount() {
      return cityArr_.size();
    }
    @java.lang.Override
    public com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities getCityArr(int index) {
      return cityArr_.get(index);
    }
    public com.zalritro.exploretheworld.protobuf.ExploreTheWorld.CitiesOrBuilder getCityArrOrBuilder(
        int index) {
      return cityArr_.get(index);
    }
    private void ensureCityArrIsMutable() {
      com.google.protobuf.Internal.ProtobufList<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities> tmp = cityArr_;
      if (!tmp.isModifiable()) {
        cityArr_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
      }
    }
  
    private void setCityArr(
        int index, com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities value) {
      value.getClass();
      ensureCityArrIsMutable();
      cityArr_.set(index, value);
    }
    private void addCityArr(com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities value) {
      value.getClass();
      ensureCityArrIsMutable();
      cityArr_.add(value);
    }
    private void addCityArr(
        int index, com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities value) {
      value.getClass();
      ensureCityArrIsMutable();
      cityArr_.add(index, value);
    }
    private void addAllCityArr(
        java.lang.Iterable<? extends com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities> values) {
      ensureCityArrIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, cityArr_);
    }
    private void clearCityArr() {
      cityArr_ = emptyProtobufList();
    }
    private void removeCityArr(int index) {
      ensureCityArrIsMutable();
      cityArr_.remove(index);
    }
  
    public static final int ISSELECTED_FIELD_NUMBER = 8;
    private boolean isSelected_;
    @java.lang.Override
    public boolean getIsSelected() {
      return isSelected_;
    }
    private void setIsSelected(boolean value) {
      
      isSelected_ = value;
    }
    private void clearIsSelected() {
      
      isSelected_ = false;
    }
  
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
  
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
  
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse, Builder> implements
        com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponseOrBuilder {
      // Construct using com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
  
  
      @java.lang.Override
      public java.lang.String getRegionName() {
        return instance.getRegionName();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getRegionNameBytes() {
        return instance.getRegionNameBytes();
      }
      public Builder setRegionName(
          java.lang.String value) {
        copyOnWrite();
        instance.setRegionName(value);
        return this;
      }
      public Builder clearRegionName() {
        copyOnWrite();
        instance.clearRegionName();
        return this;
      }
      public Builder setRegionNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setRegionNameBytes(value);
        return this;
      }
  
      @java.lang.Override
      public int getId() {
        return instance.getId();
      }
      public Builder setId(int value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }
  
      @java.lang.Override
      public java.lang.String getLp() {
        return instance.getLp();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLpBytes() {
        return instance.getLpBytes();
      }
      public Builder setLp(
          java.lang.String value) {
        copyOnWrite();
        instance.setLp(value);
        return this;
      }
      public Builder clearLp() {
        copyOnWrite();
        instance.clearLp();
        return this;
      }
      public Builder setLpBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLpBytes(value);
        return this;
      }
  
      @java.lang.Override
      public java.lang.String getLpDisp() {
        return instance.getLpDisp();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLpDispBytes() {
        return instance.getLpDispBytes();
      }
      public Builder setLpDisp(
          java.lang.String value) {
        copyOnWrite();
        instance.setLpDisp(value);
        return this;
      }
      public Builder clearLpDisp() {
        copyOnWrite();
        instance.clearLpDisp();
        return this;
      }
      public Builder setLpDispBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setLpDispBytes(value);
        return this;
      }
  
      @java.lang.Override
      public java.lang.String getImgUrl() {
        return instance.getImgUrl();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getImgUrlBytes() {
        return instance.getImgUrlBytes();
      }
      public Builder setImgUrl(
          java.lang.String value) {
        copyOnWrite();
        instance.setImgUrl(value);
        return this;
      }
      public Builder clearImgUrl() {
        copyOnWrite();
        instance.clearImgUrl();
        return this;
      }
      public Builder setImgUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setImgUrlBytes(value);
        return this;
      }
  
      @java.lang.Override
      public java.util.List<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities> getCityArrList() {
        return java.util.Collections.unmodifiableList(
            instance.getCityArrList());
      }
      @java.lang.Override
      public int getCityArrCount() {
        return instance.getCityArrCount();
      }
      @java.lang.Override
      public com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities getCityArr(int index) {
        return instance.getCityArr(index);
      }
      public Builder setCityArr(
          int index, com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities value) {
        copyOnWrite();
        instance.setCityArr(index, value);
        return this;
      }
      public Builder setCityArr(
          int index, com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities.Builder builderForValue) {
        copyOnWrite();
        instance.setCityArr(index,
            builderForValue.build());
        return this;
      }
      public Builder addCityArr(com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities value) {
        copyOnWrite();
        instance.addCityArr(value);
        return this;
      }
      public Builder addCityArr(
          int index, com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities value) {
        copyOnWrite();
        instance.addCityArr(index, value);
        return this;
      }
      public Builder addCityArr(
          com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities.Builder builderForValue) {
        copyOnWrite();
        instance.addCityArr(builderForValue.build());
        return this;
      }
      public Builder addCityArr(
          int index, com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities.Builder builderForValue) {
        copyOnWrite();
        instance.addCityArr(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllCityArr(
          java.lang.Iterable<? extends com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities> values) {
        copyOnWrite();
        instance.addAllCityArr(values);
        return this;
      }
      public Builder clearCityArr() {
        copyOnWrite();
        instance.clearCityArr();
        return this;
      }
      public Builder removeCityArr(int index) {
        copyOnWrite();
        instance.removeCityArr(index);
        return this;
      }
  
      @java.lang.Override
      public boolean getIsSelected() {
        return instance.getIsSelected();
      }
      public Builder setIsSelected(boolean value) {
        copyOnWrite();
        instance.setIsSelected(value);
        return this;
      }
      public Builder clearIsSelected() {
        copyOnWrite();
        instance.clearIsSelected();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "regionName_",
              "id_",
              "lp_",
              "lpDisp_",
              "imgUrl_",
              "cityArr_",
              com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities.class,
              "isSelected_",
            };
            java.lang.String info =
                "\u0000\u0007\u0000\u0000\u0002\b\u0007\u0000\u0001\u0000\u0002\u0208\u0003\u0004" +
                "\u0004\u0208\u0005\u0208\u0006\u0208\u0007\u001b\b\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse> parser = PARSER;
          if (parser == null) {
            synchronized (com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse>(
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
  
  
    private static final com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse DEFAULT_INSTANCE;
    static {
      GetScopeDataResponse defaultInstance = new GetScopeDataResponse();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        GetScopeDataResponse.class, defaultInstance);
    }
  
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
  
    private static volatile com.google.protobuf.Parser<GetScopeDataResponse> PARSER;
  
    public static com.google.protobuf.Parser<GetScopeDataResponse> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  
  public interface GetScopeDataResponseOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
  
    java.lang.String getRegionName();
    com.google.protobuf.ByteString
        getRegionNameBytes();
  
    int getId();
  
    java.lang.String getLp();
    com.google.protobuf.ByteString
        getLpBytes();
  
    java.lang.String getLpDisp();
    com.google.protobuf.ByteString
        getLpDispBytes();
  
    java.lang.String getImgUrl();
    com.google.protobuf.ByteString
        getImgUrlBytes();
  
    java.util.List<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities> 
        getCityArrList();
    com.zalritro.exploretheworld.protobuf.ExploreTheWorld.Cities getCityArr(int index);
    int getCityArrCount();
  
    boolean getIsSelected();
  }
  public static final class GetScopeDataResponseContainer extends
      com.google.protobuf.GeneratedMessageLite<
          GetScopeDataResponseContainer, GetScopeDataResponseContainer.Builder> implements
      GetScopeDataResponseContainerOrBuilder {
    private GetScopeDataResponseContainer() {
      getScopeDataResponseList_ = emptyProtobufList();
    }
    public static final int GETSCOPEDATARESPONSELIST_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.ProtobufList<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse> getScopeDataResponseList_;
    @java.lang.Override
    public java.util.List<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse> getGetScopeDataResponseListList() {
      return getScopeDataResponseList_;
    }
    public java.util.List<? extends com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponseOrBuilder> 
        getGetScopeDataResponseListOrBuilderList() {
      return getScopeDataResponseList_;
    }
    @java.lang.Override
    public int getGetScopeDataResponseListCount() {
      return getScopeDataResponseList_.size();
    }
    @java.lang.Override
    public com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse getGetScopeDataResponseList(int index) {
      return getScopeDataResponseList_.get(index);
    }
    public com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponseOrBuilder getGetScopeDataResponseListOrBuilder(
        int index) {
      return getScopeDataResponseList_.get(index);
    }
    private void ensureGetScopeDataResponseListIsMutable() {
      com.google.protobuf.Internal.ProtobufList<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse> tmp = getScopeDataResponseList_;
      if (!tmp.isModifiable()) {
        getScopeDataResponseList_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
      }
    }
  
    private void setGetScopeDataResponseList(
        int index, com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse value) {
      value.getClass();
      ensureGetScopeDataResponseListIsMutable();
      getScopeDataResponseList_.set(index, value);
    }
    private void addGetScopeDataResponseList(com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse value) {
      value.getClass();
      ensureGetScopeDataResponseListIsMutable();
      getScopeDataResponseList_.add(value);
    }
    private void addGetScopeDataResponseList(
        int index, com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse value) {
      value.getClass();
      ensureGetScopeDataResponseListIsMutable();
      getScopeDataResponseList_.add(index, value);
    }
    private void addAllGetScopeDataResponseList(
        java.lang.Iterable<? extends com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse> values) {
      ensureGetScopeDataResponseListIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, getScopeDataResponseList_);
    }
    private void clearGetScopeDataResponseList() {
      getScopeDataResponseList_ = emptyProtobufList();
    }
    private void removeGetScopeDataResponseList(int index) {
      ensureGetScopeDataResponseListIsMutable();
      getScopeDataResponseList_.remove(index);
    }
  
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponseContainer parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponseContainer parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponseContainer parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponseContainer parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponseContainer parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponseContainer parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponseContainer parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponseContainer parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponseContainer parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponseContainer parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponseContainer parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponseContainer parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
  
    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponseContainer prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }
  
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponseContainer, Builder> implements
        com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponseContainerOrBuilder {
      // Construct using com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponseContainer.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
  
  
      @java.lang.Override
      public java.util.List<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse> getGetScopeDataResponseListList() {
        return java.util.Collections.unmodifiableList(
            instance.getGetScopeDataResponseListList());
      }
      @java.lang.Override
      public int getGetScopeDataResponseListCount() {
        return instance.getGetScopeDataResponseListCount();
      }
      @java.lang.Override
      public com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse getGetScopeDataResponseList(int index) {
        return instance.getGetScopeDataResponseList(index);
      }
      public Builder setGetScopeDataResponseList(
          int index, com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse value) {
        copyOnWrite();
        instance.setGetScopeDataResponseList(index, value);
        return this;
      }
      public Builder setGetScopeDataResponseList(
          int index, com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse.Builder builderForValue) {
        copyOnWrite();
        instance.setGetScopeDataResponseList(index,
            builderForValue.build());
        return this;
      }
      public Builder addGetScopeDataResponseList(com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse value) {
        copyOnWrite();
        instance.addGetScopeDataResponseList(value);
        return this;
      }
      public Builder addGetScopeDataResponseList(
          int index, com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse value) {
        copyOnWrite();
        instance.addGetScopeDataResponseList(index, value);
        return this;
      }
      public Builder addGetScopeDataResponseList(
          com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse.Builder builderForValue) {
        copyOnWrite();
        instance.addGetScopeDataResponseList(builderForValue.build());
        return this;
      }
      public Builder addGetScopeDataResponseList(
          int index, com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse.Builder builderForValue) {
        copyOnWrite();
        instance.addGetScopeDataResponseList(index,
            builderForValue.build());
        return this;
      }
      public Builder addAllGetScopeDataResponseList(
          java.lang.Iterable<? extends com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse> values) {
        copyOnWrite();
        instance.addAllGetScopeDataResponseList(values);
        return this;
      }
      public Builder clearGetScopeDataResponseList() {
        copyOnWrite();
        instance.clearGetScopeDataResponseList();
        return this;
      }
      public Builder removeGetScopeDataResponseList(int index) {
        copyOnWrite();
        instance.removeGetScopeDataResponseList(index);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponseContainer();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "getScopeDataResponseList_",
              com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse.class,
            };
            java.lang.String info =
                "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponseContainer> parser = PARSER;
          if (parser == null) {
            synchronized (com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponseContainer.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponseContainer>(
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
  
  
    private static final com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponseContainer DEFAULT_INSTANCE;
    static {
      GetScopeDataResponseContainer defaultInstance = new GetScopeDataResponseContainer();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        GetScopeDataResponseContainer.class, defaultInstance);
    }
  
    public static com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponseContainer getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }
  
    private static volatile com.google.protobuf.Parser<GetScopeDataResponseContainer> PARSER;
  
    public static com.google.protobuf.Parser<GetScopeDataResponseContainer> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
  
  public interface GetScopeDataResponseContainerOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {
  
    java.util.List<com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse> 
        getGetScopeDataResponseListList();
    com.zalritro.exploretheworld.protobuf.ExploreTheWorld.GetScopeDataResponse getGetScopeDataResponseList(int index);
    int getGetScopeDataResponseListCount();
  }
}
