package unnamed;

import com.google.protobuf.ByteString;

public final class ConfigMessage extends GeneratedMessageBase<ConfigMessage, ConfigMessageBuilder> implements MessageOrBuilder {
   private static final ConfigMessage defaultInstance = new ConfigMessage();
   private int state;
   private int level;
   private ByteString data = ByteString.EMPTY;

   static {
      GeneratedMessageBase.registerDefaultInstance(ConfigMessage.class, defaultInstance);
   }

   public static void setStateStarted(ConfigMessage obj) {
      obj.state = 2;
   }

   public static void setLevelDefault(ConfigMessage obj) {
      obj.level = EnumUtil.toWireValue(5);
   }

   public static ConfigMessageBuilder newBuilder() {
      return defaultInstance.createBuilder();
   }

   @Override
   public final Object dynamicMethod(int method, Object arg0, Object arg1) {
      Object result;
      Object[] objects;
      switch (method - 1) {
         case 0:
            result = Byte.valueOf((byte)1);
            break;
         case 2:
            objects = new Object[]{"", "", ""};
            ConfigMessage obj = defaultInstance;
            result = new RawMessageInfo(obj, "", objects);
            break;
         case 3:
            result = new ConfigMessage();
            break;
         case 4:
            result = new ConfigMessageBuilder(null);
            break;
         case 5:
            result = defaultInstance;
            break;
         default:
            result = null;
      }

      return result;
   }

   public static void setData(ConfigMessage obj, ByteString value) {
      obj.data = value;
   }

   public static ConfigMessage getDefaultInstance() {
      return defaultInstance;
   }

   public static ConfigMessage getDefaultInstanceRef() {
      return defaultInstance;
   }

   public final int getStateNumber() {
      int result, value = this.state;
      byte mapped;
      switch (value) {
         case 0:
            mapped = 2;
            break;
         case 1:
         default:
            mapped = 0;
            break;
         case 2:
            mapped = 4;
            break;
         case 3:
            mapped = 5;
            break;
         case 4:
            mapped = 6;
            break;
         case 5:
            mapped = 7;
      }

      // an unknown stored value maps to 1
      switch (mapped) {
         case 0:
            result = 1;
            break;
         default:
            result = mapped;
      }

      return result;
   }

   public final int getLevelNumber() {
      int number = EnumUtil.fromWireValue(this.level);
      return number == 0 ? 1 : number;
   }

   public final ByteString getData() {
      return this.data;
   }
}
