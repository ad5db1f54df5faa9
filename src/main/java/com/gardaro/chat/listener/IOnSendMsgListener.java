/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.gardaro.chat.listener;
/**
 * Binder interface that reports a send result as a message id, a result code and a text across
 * processes. Stub.asInterface hands back the same-process implementation directly, or a Proxy for
 * a remote binder. The Proxy writes the token and the three values into a Parcel and transacts
 * synchronously. Stub.onTransact on the other side verifies the token, reads string, int, string
 * in that order and calls onSendMsgResult.
 */
public interface IOnSendMsgListener extends android.os.IInterface
{
  /** Default implementation for IOnSendMsgListener. */
  public static class Default implements com.gardaro.chat.listener.IOnSendMsgListener
  {
    /**
     * Discards every result, and its asBinder returns null.
     */
    @Override public void onSendMsgResult(java.lang.String msgId, int resultCode, java.lang.String message) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.gardaro.chat.listener.IOnSendMsgListener
  {
    /**
     * Every Proxy call sends this as its token, and onTransact accepts only parcels that carry it.
     */
    private static final java.lang.String DESCRIPTOR = "com.gardaro.chat.listener.IOnSendMsgListener";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.gardaro.chat.listener.IOnSendMsgListener interface,
     * generating a proxy if needed.
     */
    public static com.gardaro.chat.listener.IOnSendMsgListener asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // A same-process Stub is returned as it is, so its calls are plain method calls.
      if (((iin!=null)&&(iin instanceof com.gardaro.chat.listener.IOnSendMsgListener))) {
        return ((com.gardaro.chat.listener.IOnSendMsgListener)iin);
      }
      return new com.gardaro.chat.listener.IOnSendMsgListener.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      return this;
    }
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_onSendMsgResult:
        {
          // Throws SecurityException if the token does not match this interface.
          data.enforceInterface(descriptor);
          // The three reads must follow the Proxy's write order of msgId, resultCode, message.
          // Reordering either side would shift every value.
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          java.lang.String _arg2;
          _arg2 = data.readString();
          this.onSendMsgResult(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.gardaro.chat.listener.IOnSendMsgListener
    {
      private android.os.IBinder mRemote;
      Proxy(android.os.IBinder remote)
      {
        mRemote = remote;
      }
      @Override public android.os.IBinder asBinder()
      {
        return mRemote;
      }
      public java.lang.String getInterfaceDescriptor()
      {
        return DESCRIPTOR;
      }
      @Override public void onSendMsgResult(java.lang.String msgId, int resultCode, java.lang.String message) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null msgId or message is written as a null marker and read back as null.
          _data.writeString(msgId);
          _data.writeInt(resultCode);
          _data.writeString(message);
          // With flags 0, this blocks until the far side returns. A false result sends the call to
          // the default implementation, if one is set.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSendMsgResult, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onSendMsgResult(msgId, resultCode, message);
            return;
          }
          // Throws here any exception that the remote side wrote into the reply.
          _reply.readException();
        }
        finally {
          // The parcels are recycled on every path, including when transact throws.
          _reply.recycle();
          _data.recycle();
        }
      }
      public static com.gardaro.chat.listener.IOnSendMsgListener sDefaultImpl;
    }
    static final int TRANSACTION_onSendMsgResult = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    public static boolean setDefaultImpl(com.gardaro.chat.listener.IOnSendMsgListener impl) {
      // Keeps only the first non-null implementation and returns false on any later attempt.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.gardaro.chat.listener.IOnSendMsgListener getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onSendMsgResult(java.lang.String msgId, int resultCode, java.lang.String message) throws android.os.RemoteException;
}
