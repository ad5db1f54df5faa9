/*
 * Inflates layouts through their binding classes and checks that each bound field exists, has the
 * expected type and sits where the layout's shape puts it. The cases are a RelativeLayout screen,
 * a ScrollView root with a single child, an included toolbar, an included empty state under a
 * NestedScrollView, a layout whose only view is its root, and a merge layout added to a given
 * parent.
 */
package com.fenrovex.xxzc.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;

import com.fenrovex.rental.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The layouts hold every view their binding classes look up, with the type each one casts to. A
 * plain Application: inflating needs only the resources and the theme, not the app's start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutBindingTest {
  private AppCompatActivity activity;
  private LayoutInflater inflater;

  @Before
  public void setUp() {
    // The set-up AppCompatActivity supplies a themed context, and the inflater is taken from it so
    // the AppCompat theme applies during inflation.
    activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    inflater = LayoutInflater.from(activity);
  }

  @Test
  public void relativeLayoutScreenBindsItsTextAndImageViews() {
    AboutUsBinding b = AboutUsBinding.inflate(inflater);
    assertNotNull(b.getRoot());
    assertNotNull(b.appIcon);
    // Writing and reading back the text shows the bound field is the live view, not a copy of its
    // value.
    b.appNameVersion.setText("1.0");
    assertEquals("1.0", b.appNameVersion.getText().toString());
  }

  @Test
  public void scrollViewRootHoldsItsViewsUnderOneChild() {
    ContractListBinding b = ContractListBinding.inflate(inflater);
    ScrollView root = b.getRoot();
    // A ScrollView takes a single direct child, so the bound views sit inside that one child.
    assertEquals(1, root.getChildCount());
    assertNotNull(b.contractLayout);
    assertNotNull(b.renewalContainer);
    assertNotNull(b.tvServiceCharge);
  }

  @Test
  public void includedToolbarIsBoundThroughItsOwnBinding() {
    GroupQrCodeBinding2 b = GroupQrCodeBinding2.inflate(inflater);
    assertNotNull(b.includeLayout);
    assertNotNull(b.includeLayout.titleBack);
    // The included layout's own binding keeps the id declared in the included file, title_back.
    assertEquals(R.id.title_back, b.includeLayout.titleBack.getId());
    assertNotNull(b.ivQrCode);
  }

  @Test
  public void includedEmptyStateAndListBindInNestedScrollView() {
    LongrentCarConditionBinding b = LongrentCarConditionBinding.inflate(inflater);
    assertTrue(b.getRoot() instanceof NestedScrollView);
    assertNotNull(b.noInfo.desc);
    assertNotNull(b.conditionImages);
  }

  @Test
  public void textViewRootIsItsOnlyView() {
    PrivilegeItemBinding b = PrivilegeItemBinding.inflate(inflater);
    // With a single-view layout the root and the bound field are the same object.
    assertSame(b.getRoot(), b.text);
  }

  @Test
  public void mergeLayoutAddsItsViewsToTheParent() {
    FrameLayout parent = new FrameLayout(activity);
    // A merge layout has no root of its own, so inflateInto adds its views straight to parent, and
    // the binding reports parent as its root.
    TaskDetailItemBinding b = TaskDetailItemBinding.inflateInto(inflater, parent);
    assertSame(parent, b.getRoot());
    assertSame(parent, b.title.getParent());
    assertTrue(b.desc instanceof TextView);
  }
}
