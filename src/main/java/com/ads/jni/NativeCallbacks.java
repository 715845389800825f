package com.ads.jni;

/**
 * Native bridge entry points.
 */
public final class NativeCallbacks
{
    private static NativeListener listener;

    private NativeCallbacks()
    {
    }

    public interface NativeListener
    {
        void onLoaded();

        void onCode( int code );
    }

    public static void setListener( NativeListener l )
    {
        listener = l;
    }

    public static void notifyLoaded()
    {
        NativeListener l = listener;
        if ( l != null )
        {
            l.onLoaded();
        }
    }

    public static void notifyCode( int code )
    {
        NativeListener l = listener;
        if ( l != null )
        {
            l.onCode( code );
        }
    }

    public static final int ACTION_CODE_0 = 0x0;
    public static final int ACTION_CODE_1 = 0x1;
    public static final int ACTION_CODE_2 = 0x2;
    public static final int ACTION_CODE_3 = 0x3;
    public static final int ACTION_CODE_4 = 0x4;
    public static final int ACTION_CODE_5 = 0x5;
    public static final int ACTION_CODE_6 = 0x6;
    public static final int ACTION_CODE_7 = 0x7;
    public static final int ACTION_CODE_8 = 0x8;

    public static native void CYTMiZm( int a, int b, int c );

    public static native void CtLFZlFZzmoMnXDNj();

    public static native boolean DByduwAfuqLXsSNwB( String s );

    public static native boolean DNjykd( String s );

    public static native void EtLqYoQXyx( String s );

    public static native void GNZSHcvi( boolean enabled );

    public static native boolean ITvvoq();

    public static native void IkIRbX( String s );

    public static native void JLofzvGY( String s );

    public static native void LBrfkCXMf( int a, int b, int c );

    public static native void LhGiyQV();

    public static native int MSIcDCX();

    public static native void MkrASx( int a, int b );

    public static native String NZBxoAM( String s, int a, int b, int c, int d, int e );

    public static native void NymsicgjGmiVskxywKN( int a );

    public static native void OnFKLrWcV( int a );

    public static native String PKbGRRkSuhUzmYzC( String s, String t );

    public static native void RBSHKGY( int a, int b );

    public static native void RSjhmP( String s, int a, int b );

    public static native void SsnVdVRuZtMlbGUTbSn( String s );

    public static native void TBPRLu();

    public static native void UVOUFq( String s );

    public static native int VTxxcpMzsAcWIOiJQ( String s );

    public static native String YVYMMqNYPnyZ( String s );

    public static native int bpBEBnhGcQAPyDpXCrS();

    public static native int cCXKKcGyLsCy();

    public static native String fwfAlHZMNGSMzgtph( String s );

    public static native String hcjqCqO( String s );

    public static native boolean kOdEBP( String s );

    public static native void kgyqDvM( int a, int b );

    public static native boolean lFUzDGgvMrwzAxxNhZ( String s );

    public static native void mFipmhgdMUtbZqq( int a );

    public static native void mdWCjAK();

    public static native int oydTSyOFyITor( String s );

    public static native String oyqDPiBOIlTtI( String s );

    public static native void pPtMBeJ();

    public static native boolean pVrywBytsGpcVj( String s );

    public static native boolean rBvscDSWJk( String s );

    public static native void rMDvzlxmqHnQJje( int code, String s );

    public static native int rePTbRkbhW( String s, int a, int b );

    public static native boolean tdCvflBQQgpvzZjutGMe( String s );

    public static native void tmlForzroZAmUduM( int a, int b );

    public static native void uBRfAx( String s );

    public static native void uOSEknYcY( String s );

    public static native void uflJjR( String s );

    public static native boolean ukcVJBmFdyFD( String s, int a );

    public static native void vnWvNowUOEZsEUrTg( String s );

    public static native boolean wOwUdEAUnWrX();

    public static native int xYKEQL();

    public static native void zKRIFTbCdv( String s, int a, int b, int c, int d );
}
