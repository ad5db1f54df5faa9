/*
 * This file is auto-generated.  DO NOT MODIFY.
 */
package com.gardaro.chat;
/**
 * A Binder interface for a chat connection. A caller holds an IRemoteClient that is either the
 * Stub subclass itself, when it lives in the same process, or a Proxy. The Proxy packs each call
 * into a Parcel and sends it through the binder to the Stub, whose onTransact unpacks it and calls
 * the matching method. Every method can throw RemoteException.
 */
public interface IRemoteClient extends android.os.IInterface
{
  /** Default implementation for IRemoteClient. */
  public static class Default implements com.gardaro.chat.IRemoteClient
  {
    /**
     * Default does nothing for any call: it returns false for the boolean queries, 0 for
     * getRetryCount and takes no action for the rest. Once registered through setDefaultImpl, it
     * is what a Proxy calls when transact reports that the remote side did not handle a code.
     */
    @Override public boolean connect() throws android.os.RemoteException
    {
      return false;
    }
    /**
     * The flag is ignored, like every argument in Default.
     */
    @Override public void disconnect(boolean b) throws android.os.RemoteException
    {
    }
    @Override public boolean isConnect() throws android.os.RemoteException
    {
      return false;
    }
    @Override public boolean isRunning() throws android.os.RemoteException
    {
      return false;
    }
    @Override public void release() throws android.os.RemoteException
    {
    }
    @Override public void send(java.lang.String msgId, java.lang.String content) throws android.os.RemoteException
    {
    }
    @Override public void sendAuthMsg(java.lang.String content, int action) throws android.os.RemoteException
    {
    }
    @Override public void sendHeartBeat() throws android.os.RemoteException
    {
    }
    @Override public void sendReplyMsg(java.lang.String msgId, java.lang.String content) throws android.os.RemoteException
    {
    }
    @Override public void setAuthInfo(java.lang.String authInfo) throws android.os.RemoteException
    {
    }
    @Override public void setConnectState(int state) throws android.os.RemoteException
    {
    }
    @Override public int getRetryCount() throws android.os.RemoteException
    {
      return 0;
    }
    @Override public void setRetryCount(int count) throws android.os.RemoteException
    {
    }
    @Override public void clearQueue() throws android.os.RemoteException
    {
    }
    @Override public void onNetWorkChange() throws android.os.RemoteException
    {
    }
    @Override public void setServerAddress(java.lang.String address, int port) throws android.os.RemoteException
    {
    }
    @Override public void setOnConnectionStatusChangeListener(com.gardaro.chat.listener.IOnConnectionStatusChangeListener l) throws android.os.RemoteException
    {
    }
    @Override public void setOnReceiveMessageListener(com.gardaro.chat.listener.IOnReceiveMessageListener l) throws android.os.RemoteException
    {
    }
    @Override public void setOnSendResultListener(com.gardaro.chat.listener.IOnSendMsgListener l) throws android.os.RemoteException
    {
    }
    /**
     * Default is not backed by any binder, so it returns null here.
     */
    @Override
    public android.os.IBinder asBinder() {
      return null;
    }
  }
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends android.os.Binder implements com.gardaro.chat.IRemoteClient
  {
    /**
     * Each Proxy writes this token at the head of every call, and each Stub checks it; the Stub
     * also registers itself under it for queryLocalInterface, so both sides must use the same
     * string. Stub is abstract: a subclass supplies the nineteen interface methods, and Stub only
     * routes incoming calls to them.
     */
    private static final java.lang.String DESCRIPTOR = "com.gardaro.chat.IRemoteClient";
    /** Construct the stub at attach it to the interface. */
    public Stub()
    {
      // Registering the descriptor lets queryLocalInterface on this binder return this object,
      // which is what lets asInterface skip the proxy within one process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an com.gardaro.chat.IRemoteClient interface,
     * generating a proxy if needed.
     */
    public static com.gardaro.chat.IRemoteClient asInterface(android.os.IBinder obj)
    {
      // A null binder gives a null interface rather than a proxy around nothing.
      if ((obj==null)) {
        return null;
      }
      // queryLocalInterface finds the object only when the binder is a Stub in this process, and
      // calls then go straight to it with no parcelling.
      android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin!=null)&&(iin instanceof com.gardaro.chat.IRemoteClient))) {
        return ((com.gardaro.chat.IRemoteClient)iin);
      }
      // Otherwise the binder belongs to another process and each call must travel through a Proxy;
      // every asInterface call makes a fresh one.
      return new com.gardaro.chat.IRemoteClient.Stub.Proxy(obj);
    }
    @Override public android.os.IBinder asBinder()
    {
      // A Stub is its own binder.
      return this;
    }
    /**
     * Runs on the receiving side for every call a Proxy sends. The code picks the method, data
     * holds the interface token and the arguments in the order the Proxy wrote them, and reply
     * gets the no-exception marker followed by any result. Returning true tells the binder the
     * code was handled.
     */
    @Override public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException
    {
      java.lang.String descriptor = DESCRIPTOR;
      switch (code)
      {
        // The binder framework's own query for the interface name is answered by writing the
        // descriptor, without a token check.
        case INTERFACE_TRANSACTION:
        {
          reply.writeString(descriptor);
          return true;
        }
        case TRANSACTION_connect:
        {
          // Each case first checks that data starts with DESCRIPTOR; a parcel written for another
          // interface makes enforceInterface throw instead of the method being called.
          data.enforceInterface(descriptor);
          boolean _result = this.connect();
          // The no-exception marker must precede the result, because the Proxy calls readException
          // before it reads the result.
          reply.writeNoException();
          // Booleans travel as ints: 1 for true, 0 for false.
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_disconnect:
        {
          data.enforceInterface(descriptor);
          boolean _arg0;
          // Any non-zero int reads back as true, so 1 from the Proxy gives true and 0 gives false.
          _arg0 = (0!=data.readInt());
          this.disconnect(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_isConnect:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isConnect();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_isRunning:
        {
          data.enforceInterface(descriptor);
          boolean _result = this.isRunning();
          reply.writeNoException();
          reply.writeInt(((_result)?(1):(0)));
          return true;
        }
        case TRANSACTION_release:
        {
          data.enforceInterface(descriptor);
          // Calls with no arguments and no result still write the marker, so the caller learns
          // whether the call threw.
          this.release();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_send:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          // Strings are read in the order the Proxy wrote them, msgId before content; swapping the
          // writes on one side would swap the values on the other.
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.send(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_sendAuthMsg:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          // A string and then an int: the reads follow the Proxy's writes for sendAuthMsg exactly.
          _arg1 = data.readInt();
          this.sendAuthMsg(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_sendHeartBeat:
        {
          data.enforceInterface(descriptor);
          this.sendHeartBeat();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_sendReplyMsg:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          java.lang.String _arg1;
          _arg1 = data.readString();
          this.sendReplyMsg(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setAuthInfo:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.setAuthInfo(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setConnectState:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setConnectState(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_getRetryCount:
        {
          data.enforceInterface(descriptor);
          int _result = this.getRetryCount();
          reply.writeNoException();
          // The int result follows the marker, matching the Proxy's readException and then
          // readInt.
          reply.writeInt(_result);
          return true;
        }
        case TRANSACTION_setRetryCount:
        {
          data.enforceInterface(descriptor);
          int _arg0;
          _arg0 = data.readInt();
          this.setRetryCount(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_clearQueue:
        {
          data.enforceInterface(descriptor);
          this.clearQueue();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onNetWorkChange:
        {
          data.enforceInterface(descriptor);
          this.onNetWorkChange();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setServerAddress:
        {
          data.enforceInterface(descriptor);
          java.lang.String _arg0;
          _arg0 = data.readString();
          int _arg1;
          _arg1 = data.readInt();
          this.setServerAddress(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setOnConnectionStatusChangeListener:
        {
          data.enforceInterface(descriptor);
          com.gardaro.chat.listener.IOnConnectionStatusChangeListener _arg0;
          // Each listener arrives as a binder and is handed to that listener type's
          // Stub.asInterface, which turns it back into a listener object the method can call.
          _arg0 = com.gardaro.chat.listener.IOnConnectionStatusChangeListener.Stub.asInterface(data.readStrongBinder());
          this.setOnConnectionStatusChangeListener(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setOnReceiveMessageListener:
        {
          data.enforceInterface(descriptor);
          com.gardaro.chat.listener.IOnReceiveMessageListener _arg0;
          _arg0 = com.gardaro.chat.listener.IOnReceiveMessageListener.Stub.asInterface(data.readStrongBinder());
          this.setOnReceiveMessageListener(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_setOnSendResultListener:
        {
          data.enforceInterface(descriptor);
          com.gardaro.chat.listener.IOnSendMsgListener _arg0;
          _arg0 = com.gardaro.chat.listener.IOnSendMsgListener.Stub.asInterface(data.readStrongBinder());
          this.setOnSendResultListener(_arg0);
          reply.writeNoException();
          return true;
        }
        default:
        {
          // Codes this interface does not know, including system codes other than
          // INTERFACE_TRANSACTION, go to Binder's own handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }
    /**
     * Runs in the caller's process and turns each interface call into one synchronous transact on
     * the remote binder. Every method follows one pattern: obtain two parcels and write the token
     * and the arguments. After transact it falls back to the default implementation if the code
     * went unhandled; otherwise it rethrows any remote exception and reads the result. Both
     * parcels are recycled at the end.
     */
    private static class Proxy implements com.gardaro.chat.IRemoteClient
    {
      /**
       * The remote binder that every call goes through, fixed at construction.
       */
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
        // Reports the interface name this Proxy speaks for, the same DESCRIPTOR the Stub checks.
        return DESCRIPTOR;
      }
      @Override public boolean connect() throws android.os.RemoteException
      {
        // Parcels come from a pool and go back to it in the finally block, even when a call
        // returns early or throws.
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          // The token must come first, because the Stub's enforceInterface reads it before any
          // argument.
          _data.writeInterfaceToken(DESCRIPTOR);
          // Flags 0 make the call synchronous: the thread waits until the remote onTransact has
          // filled _reply. transact returns false when the remote side did not handle the code.
          boolean _status = mRemote.transact(Stub.TRANSACTION_connect, _data, _reply, 0);
          // The call goes to the default implementation only when the code went unhandled and a
          // default implementation is set; with none set, the reply is read as usual.
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().connect();
          }
          // readException raises here any exception the remote side wrote into the reply;
          // otherwise it consumes the marker so the result can be read next.
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          // Recycled in reverse order of obtaining, after the result has been copied into _result.
          _reply.recycle();
          _data.recycle();
        }
        // Returned only after the finally block has given both parcels back.
        return _result;
      }
      @Override public void disconnect(boolean b) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The boolean is written as 1 or 0, which the Stub turns back with a non-zero test.
          _data.writeInt(((b)?(1):(0)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_disconnect, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            // For methods without a result the fallback returns at once, so the unhandled reply is
            // never read.
            getDefaultImpl().disconnect(b);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public boolean isConnect() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isConnect, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().isConnect();
          }
          _reply.readException();
          // Reads the int the Stub wrote after the marker; any non-zero value means connected.
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public boolean isRunning() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        boolean _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_isRunning, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().isRunning();
          }
          _reply.readException();
          _result = (0!=_reply.readInt());
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void release() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_release, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().release();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void send(java.lang.String msgId, java.lang.String content) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // msgId then content, the order in which the Stub reads them.
          _data.writeString(msgId);
          _data.writeString(content);
          boolean _status = mRemote.transact(Stub.TRANSACTION_send, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().send(msgId, content);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void sendAuthMsg(java.lang.String content, int action) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(content);
          // content then action, matching the Stub's readString and then readInt.
          _data.writeInt(action);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendAuthMsg, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().sendAuthMsg(content, action);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void sendHeartBeat() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendHeartBeat, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().sendHeartBeat();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void sendReplyMsg(java.lang.String msgId, java.lang.String content) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(msgId);
          _data.writeString(content);
          boolean _status = mRemote.transact(Stub.TRANSACTION_sendReplyMsg, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().sendReplyMsg(msgId, content);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setAuthInfo(java.lang.String authInfo) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null authInfo can be written and reads back as null on the Stub side.
          _data.writeString(authInfo);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setAuthInfo, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setAuthInfo(authInfo);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setConnectState(int state) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // The state goes across as a plain int, with no check of its value on either side.
          _data.writeInt(state);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setConnectState, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setConnectState(state);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public int getRetryCount() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        int _result;
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_getRetryCount, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            return getDefaultImpl().getRetryCount();
          }
          _reply.readException();
          // getRetryCount is the only call here whose result is a plain int rather than a boolean.
          _result = _reply.readInt();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
        return _result;
      }
      @Override public void setRetryCount(int count) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(count);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setRetryCount, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setRetryCount(count);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void clearQueue() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_clearQueue, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().clearQueue();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onNetWorkChange() throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onNetWorkChange, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().onNetWorkChange();
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setServerAddress(java.lang.String address, int port) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(address);
          // address then port; the Stub reads a string and then an int in that order.
          _data.writeInt(port);
          boolean _status = mRemote.transact(Stub.TRANSACTION_setServerAddress, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setServerAddress(address, port);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setOnConnectionStatusChangeListener(com.gardaro.chat.listener.IOnConnectionStatusChangeListener l) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A listener goes across as its binder, so the remote side can call back into it, and
          // null is written as a null binder.
          _data.writeStrongBinder((((l!=null))?(l.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setOnConnectionStatusChangeListener, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setOnConnectionStatusChangeListener(l);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setOnReceiveMessageListener(com.gardaro.chat.listener.IOnReceiveMessageListener l) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((l!=null))?(l.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setOnReceiveMessageListener, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setOnReceiveMessageListener(l);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void setOnSendResultListener(com.gardaro.chat.listener.IOnSendMsgListener l) throws android.os.RemoteException
      {
        android.os.Parcel _data = android.os.Parcel.obtain();
        android.os.Parcel _reply = android.os.Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((l!=null))?(l.asBinder()):(null)));
          boolean _status = mRemote.transact(Stub.TRANSACTION_setOnSendResultListener, _data, _reply, 0);
          if (!_status && getDefaultImpl() != null) {
            getDefaultImpl().setOnSendResultListener(l);
            return;
          }
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      /**
       * Shared by every Proxy in the process; it is set through Stub.setDefaultImpl and read
       * through Stub.getDefaultImpl. It is public, so it can also be assigned directly.
       */
      public static com.gardaro.chat.IRemoteClient sDefaultImpl;
    }
    /**
     * Call codes counted up from FIRST_CALL_TRANSACTION in the order the methods are declared.
     * Proxy and Stub must agree on them, so inserting or reordering a method changes every later
     * code, and both sides must be built from the same declaration.
     */
    static final int TRANSACTION_connect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_disconnect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_isConnect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_isRunning = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_release = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_send = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
    static final int TRANSACTION_sendAuthMsg = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    static final int TRANSACTION_sendHeartBeat = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
    static final int TRANSACTION_sendReplyMsg = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
    static final int TRANSACTION_setAuthInfo = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    static final int TRANSACTION_setConnectState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
    static final int TRANSACTION_getRetryCount = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
    static final int TRANSACTION_setRetryCount = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
    static final int TRANSACTION_clearQueue = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
    static final int TRANSACTION_onNetWorkChange = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
    static final int TRANSACTION_setServerAddress = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
    static final int TRANSACTION_setOnConnectionStatusChangeListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
    static final int TRANSACTION_setOnReceiveMessageListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
    static final int TRANSACTION_setOnSendResultListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
    /**
     * Only the first non-null implementation is taken; later calls and null return false and leave
     * it unchanged.
     */
    public static boolean setDefaultImpl(com.gardaro.chat.IRemoteClient impl) {
      if (Stub.Proxy.sDefaultImpl == null && impl != null) {
        Stub.Proxy.sDefaultImpl = impl;
        return true;
      }
      return false;
    }
    public static com.gardaro.chat.IRemoteClient getDefaultImpl() {
      // Null until setDefaultImpl has succeeded, and then the same object for the rest of the
      // process unless the field is assigned directly.
      return Stub.Proxy.sDefaultImpl;
    }
  }
  /**
   * The calls callers make. Every one may throw RemoteException, which a Proxy raises when the
   * transaction fails or when the remote method threw.
   */
  public boolean connect() throws android.os.RemoteException;
  public void disconnect(boolean b) throws android.os.RemoteException;
  public boolean isConnect() throws android.os.RemoteException;
  public boolean isRunning() throws android.os.RemoteException;
  public void release() throws android.os.RemoteException;
  public void send(java.lang.String msgId, java.lang.String content) throws android.os.RemoteException;
  public void sendAuthMsg(java.lang.String content, int action) throws android.os.RemoteException;
  public void sendHeartBeat() throws android.os.RemoteException;
  public void sendReplyMsg(java.lang.String msgId, java.lang.String content) throws android.os.RemoteException;
  public void setAuthInfo(java.lang.String authInfo) throws android.os.RemoteException;
  public void setConnectState(int state) throws android.os.RemoteException;
  public int getRetryCount() throws android.os.RemoteException;
  public void setRetryCount(int count) throws android.os.RemoteException;
  public void clearQueue() throws android.os.RemoteException;
  public void onNetWorkChange() throws android.os.RemoteException;
  public void setServerAddress(java.lang.String address, int port) throws android.os.RemoteException;
  public void setOnConnectionStatusChangeListener(com.gardaro.chat.listener.IOnConnectionStatusChangeListener l) throws android.os.RemoteException;
  public void setOnReceiveMessageListener(com.gardaro.chat.listener.IOnReceiveMessageListener l) throws android.os.RemoteException;
  public void setOnSendResultListener(com.gardaro.chat.listener.IOnSendMsgListener l) throws android.os.RemoteException;
}
