// Stand-in for the ad host's start marker interface (an ad service's SDK, not rebuilt here).
package com.qq.e.base;

public interface IStart {
}
