/*
 * Sets the fragment's presenter field from a provider. The component calls injectMembers, which
 * asks the provider for a presenter each time it runs.
 */
package com.calririo.fungo.modules.video.videorecords.videorecordssub;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoRecordSubFragment_MembersInjector
    implements MembersInjector<VideoRecordSubFragment> {
  private final Provider<VideoRecordSubPresenter> recordSubPresenterProvider;

  public VideoRecordSubFragment_MembersInjector(
      Provider<VideoRecordSubPresenter> recordSubPresenterProvider) {
    assert recordSubPresenterProvider != null;
    this.recordSubPresenterProvider = recordSubPresenterProvider;
  }

  public static MembersInjector<VideoRecordSubFragment> create(
      Provider<VideoRecordSubPresenter> recordSubPresenterProvider) {
    return new VideoRecordSubFragment_MembersInjector(recordSubPresenterProvider);
  }

  /**
   * Rejects a null fragment with NullPointerException before touching the provider, so no
   * presenter is built for it.
   */
  @Override
  public void injectMembers(VideoRecordSubFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.recordSubPresenter = recordSubPresenterProvider.get();
  }

  /**
   * Static form that sets only this field, without the null check made by injectMembers.
   */
  public static void injectRecordSubPresenter(
      VideoRecordSubFragment instance,
      Provider<VideoRecordSubPresenter> recordSubPresenterProvider) {
    instance.recordSubPresenter = recordSubPresenterProvider.get();
  }
}
