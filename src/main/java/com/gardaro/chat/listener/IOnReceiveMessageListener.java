/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.gardaro.chat.listener;
/**
 * Binder interface that passes an event code and a text content from one process to another.
 * Stub.asInterface returns the local implementation when the binder lives in this process, and
 * otherwise wraps it in a Proxy. The Proxy parcels the token, the int and the string, then calls
 * transact and waits for the reply. Stub.onTransact on the far side checks the token, unparcels
 * the two values in the same order and calls onReceiveMessage.
 */
public interface IOnReceiveMessageListener extends android.os.IInterface
{
  /** Default implementation for IOnReceiveMessageListener. */
  public static class Default implements com.gardaro.chat.listener.IOnReceiveMessageListener
  {
    /**
     * A no-op receiver whose asBinder returns null.
     */
    @Override public void onReceiveMessage(int eventCode, java.lang.String content) throws android.os.RemoteException
    {
    }
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.gardaro.chat.listener.IOnReceiveMessageListener
  {
    /**
     * Used as the token that every Proxy call writes and that onTransact verifies before reading
     * arguments.
     */
    private static final java.lang.String DESCRIPTOR = "com.gardaro.chat.listener.IOnReceiveMessageListener";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.gardaro.chat.listener.IOnReceiveMessageListener interface,
     * generating a proxy if needed.
     */
    public static com.gardaro.chat.listener.IOnReceiveMessageListener asInterface(android.os.IBinder obj)
    {
      if ((obj==null)) {
        return null;
      }
      // Finding a local interface skips the Proxy, so arguments are passed directly and never
      // parceled.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.gardaro.chat.listener.IOnReceiveMessageListener))) {
        return ((com.gardaro.chat.listener.IOnReceiveMessageListener)iin);
      }
      return new com.gardaro.chat.listener.IOnReceiveMessageListener.Stub.Proxy(obj);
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
        case TRANSACTION_onReceiveMessage:
        {
          // A mismatched token throws SecurityException before any argument is read.
          data.enforceInterface(descriptor);
          int _arg0;
          // Values are read in the order Proxy wrote them, int then string. Swapping the order on
          // either side would misread the parcel.
          _arg0 = data.readInt();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.onReceiveMessage(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        default:
        {
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    private static class Proxy implements com.gardaro.chat.listener.IOnReceiveMessageListener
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
      @Override public void onReceiveMessage(int eventCode, java.lang.String content) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(eventCode);
          // A null content is written as a null marker and arrives on the other side as null.
          _data.writeString(content);
          // When transact returns false, meaning the code was not handled, a registered default
          // implementation receives the call instead.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onReceiveMessage, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onReceiveMessage(eventCode, content);
            return;
          }
          // Surfaces here any exception that the receiving onTransact recorded in the reply.
          _reply.readException();
        }
        finally {
          // Returns both pooled parcels on every exit path.
          _reply.recycle();
          _data.recycle();
        }
      }
      public static com.gardaro.chat.listener.IOnReceiveMessageListener sDefaultImpl;
    }
    static final int TRANSACTION_onReceiveMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    public static boolean setDefaultImpl(com.gardaro.chat.listener.IOnReceiveMessageListener impl) {
      // The default can be set once; a second call, or a call with null, returns false.
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.gardaro.chat.listener.IOnReceiveMessageListener getDefaultImpl() {
      return Stub.Proxy.sDefaultImpl;
    }
  }
  public void onReceiveMessage(int eventCode, java.lang.String content) throws android.os.RemoteException;
}
